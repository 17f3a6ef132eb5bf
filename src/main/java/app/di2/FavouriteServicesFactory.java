package app.di2;

import com.evrivo.glamera.data.remote.FavouriteServices;

import rf.u_2;

/**
 * Factory for FavouriteServices; the retrofit dependency is fetched from its provider each time
 * get is called.
 */
public final class FavouriteServicesFactory implements oc.d_2<FavouriteServices> {
    private final ServicesModule module;

    private final od.a<u_2> retrofitProvider;

    public FavouriteServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FavouriteServices get() {
        return proxyProvideFavouriteServices(module, retrofitProvider.get());
    }

    public static FavouriteServicesFactory create(ServicesModule module, od.a<u_2> retrofitProvider) {
        return new FavouriteServicesFactory(module, retrofitProvider);
    }

    public static FavouriteServices proxyProvideFavouriteServices(ServicesModule instance,
                                                                  u_2 retrofit) {
        // The service built by the module is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.provideFavouriteServices(retrofit));
    }
}
