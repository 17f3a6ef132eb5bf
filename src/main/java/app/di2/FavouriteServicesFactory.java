/*
 * Supplies the FavouriteServices API interface. On each get(), the Retrofit is fetched from
 * retrofitProvider and passed to the static proxy, where ServicesModule creates the interface from
 * it. The factory keeps only the module and the provider, so repeated calls build separate proxies
 * over the same Retrofit configuration. The static form lets callers that already hold a Retrofit
 * skip the provider entirely.
 */
package app.di2;

import com.evrivo.glamera.data.remote.FavouriteServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FavouriteServicesFactory implements Factory<FavouriteServices> {
    private final ServicesModule module;

    private final Provider<Retrofit> retrofitProvider;

    public FavouriteServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FavouriteServices get() {
        return proxyProvideFavouriteServices(module, retrofitProvider.get());
    }

    public static FavouriteServicesFactory create(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        return new FavouriteServicesFactory(module, retrofitProvider);
    }

    public static FavouriteServices proxyProvideFavouriteServices(ServicesModule instance,
                                                                  Retrofit retrofit) {
        // The service built by the module is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideFavouriteServices(retrofit));
    }
}
