/*
 * On every broadcast it gets, the receiver asks a fresh NetworkChecker whether the network is
 * available and calls exactly one of the two listener methods. The owner sets and clears the
 * listener, and any broadcast that arrives while none is set is dropped.
 */
package com.evrivo.glamera.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener whether the network is up each time connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface Listener {
        void onNetworkConnected();

        void onNetworkDisconnected();
    }

    /**
     * Holds the listener strongly until clearListener is called, so the owner has to clear it when
     * it stops listening.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        // Built with the receiving context on each broadcast; the intent's own extras are never
        // read.
        if (new NetworkChecker(context).isNetworkAvailable()) {
            listener.onNetworkConnected();
        } else {
            listener.onNetworkDisconnected();
        }
    }
}
