/*
 * Hands out a CompositeDisposable from ClientModule. It needs no other dependency, so get() just
 * calls the static proxy with the stored module. Each call reaches createClient again, which
 * creates a new container, so callers that need to share one must keep the instance themselves.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

public final class ClientFactory implements Factory<CompositeDisposable> {
    private final ClientModule module;

    public ClientFactory(ClientModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        return proxyCreateClient(module);
    }

    public static ClientFactory create(ClientModule module) {
        return new ClientFactory(module);
    }

    public static CompositeDisposable proxyCreateClient(ClientModule instance) {
        // The created client is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.createClient());
    }
}
