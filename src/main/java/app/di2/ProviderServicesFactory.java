package app.di2;

import com.evrivo.glamera.data.remote.ProviderServices;

import rf.u_2;

/**
 * Factory for ProviderServices; retrofit is obtained from its provider anew on each get call.
 */
public final class ProviderServicesFactory implements oc.d_2<ProviderServices> {
    private final ServicesModule module;

    private final od.a<u_2> retrofitProvider;

    public ProviderServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ProviderServices get() {
        return proxyProvideProviderServices(module, retrofitProvider.get());
    }

    public static ProviderServicesFactory create(ServicesModule module, od.a<u_2> retrofitProvider) {
        return new ProviderServicesFactory(module, retrofitProvider);
    }

    public static ProviderServices proxyProvideProviderServices(ServicesModule instance,
            u_2 retrofit) {
        // The service from the module is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.provideProviderServices(retrofit));
    }
}
