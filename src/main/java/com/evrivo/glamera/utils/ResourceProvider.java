/*
 * Wraps one Context; each getString looks the id up on it at call time.
 */
package com.evrivo.glamera.utils;

import android.content.Context;

/**
 * Gives non-UI classes access to string resources and the context they come from.
 */
public class ResourceProvider {

    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        // An unknown id throws Resources.NotFoundException.
        return context.getString(resId);
    }

    public Context getContext() {
        return context;
    }
}
