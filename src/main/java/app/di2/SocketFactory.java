/*
 * Supplies the Analytics client from WebSocketModule. Because the module both builds the client
 * and calls connect on it, each get() here creates a new client on which connect() has already
 * been called.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import analytics.Analytics;

public final class SocketFactory implements Factory<Analytics> {
    private final WebSocketModule module;

    public SocketFactory(WebSocketModule module) {
        this.module = module;
    }

    @Override
    public Analytics get() {
        return proxyCreateSocket(module);
    }

    public static SocketFactory create(WebSocketModule module) {
        return new SocketFactory(module);
    }

    public static Analytics proxyCreateSocket(WebSocketModule instance) {
        // createSocket can return null when the URI fails, and that value goes to Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.createSocket());
    }
}
