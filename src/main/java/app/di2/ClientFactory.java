package app.di2;

/**
 * Factory that delegates to ClientModule.createClient on every get.
 */
public final class ClientFactory implements oc.d_2<uc.a> {
    private final ClientModule module;

    public ClientFactory(ClientModule module) {
        this.module = module;
    }

    @Override
    public uc.a get() {
        return proxyCreateClient(module);
    }

    public static ClientFactory create(ClientModule module) {
        return new ClientFactory(module);
    }

    public static uc.a proxyCreateClient(ClientModule instance) {
        // The created client is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.createClient());
    }
}
