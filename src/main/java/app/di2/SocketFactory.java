package app.di2;

/**
 * Factory for the socket client; each get runs the module again and so starts a new client.
 */
public final class SocketFactory implements oc.d_2<hg.a> {
    private final WebSocketModule module;

    public SocketFactory(WebSocketModule module) {
        this.module = module;
    }

    @Override
    public hg.a get() {
        return proxyCreateSocket(module);
    }

    public static SocketFactory create(WebSocketModule module) {
        return new SocketFactory(module);
    }

    public static hg.a proxyCreateSocket(WebSocketModule instance) {
        // createSocket can return null when the URI fails, and that value goes to oc.h_2.e.
        return oc.h_2.e(instance.createSocket());
    }
}
