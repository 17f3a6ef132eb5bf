/*
 * Holds the CompositeDisposable that subclasses add subscriptions to; dispose() cancels them and
 * skips a null or already-disposed composite.
 */
package com.evrivo.glamera.data.repo;

import io.reactivex.disposables.CompositeDisposable;

public class BaseRepository {

    public CompositeDisposable disposable;

    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
