/*
 * Wraps an observer so it receives only non-null Boolean values, with delivery otherwise left to
 * SingleLiveEvent.
 */
package com.evrivo.glamera.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * A single event carrying a flag; null values are not passed on.
 */
public class BooleanLiveEvent extends SingleLiveEvent<Boolean> {

    public void observeBoolean(LifecycleOwner owner, final Observer<Boolean> observer) {
        // What gets registered is this new lambda, not the caller's observer object.
        super.observe(owner, value -> {
            if (value != null) {
                observer.onChanged(value);
            }
        });
    }
}
