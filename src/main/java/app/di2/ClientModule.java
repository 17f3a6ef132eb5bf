/*
 * Creates a new, empty RxJava CompositeDisposable each time createClient is called.
 */
package app.di2;

import io.reactivex.disposables.CompositeDisposable;

public class ClientModule {

    CompositeDisposable createClient() {
        return new CompositeDisposable();
    }
}
