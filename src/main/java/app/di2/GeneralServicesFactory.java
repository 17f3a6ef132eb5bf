package app.di2;

import com.evrivo.glamera.data.remote.GeneralServices;

import rf.u_2;

/**
 * Factory for GeneralServices; it holds the module and a retrofit provider that is read again on
 * every get.
 */
public final class GeneralServicesFactory implements oc.d_2<GeneralServices> {
    private final ServicesModule module;

    private final od.a<u_2> retrofitProvider;

    public GeneralServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GeneralServices get() {
        return proxyProvideGeneralServices(module, retrofitProvider.get());
    }

    public static GeneralServicesFactory create(ServicesModule module,
            od.a<u_2> retrofitProvider) {
        return new GeneralServicesFactory(module, retrofitProvider);
    }

    public static GeneralServices proxyProvideGeneralServices(ServicesModule instance,
                                                              u_2 retrofit) {
        // The module result is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.provideGeneralServices(retrofit));
    }
}
