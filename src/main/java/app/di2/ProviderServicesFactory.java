/*
 * Supplies the ProviderServices API interface. Each get() resolves the Retrofit from
 * retrofitProvider and passes it to the static proxy, where ServicesModule calls Retrofit.create
 * for the interface and Dagger rejects a null result. The factory stores nothing between calls, so
 * every get() returns its own proxy, all configured by the same Retrofit settings.
 */
package app.di2;

import com.evrivo.glamera.data.remote.ProviderServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProviderServicesFactory implements Factory<ProviderServices> {
    private final ServicesModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ProviderServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ProviderServices get() {
        return proxyProvideProviderServices(module, retrofitProvider.get());
    }

    public static ProviderServicesFactory create(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        return new ProviderServicesFactory(module, retrofitProvider);
    }

    public static ProviderServices proxyProvideProviderServices(ServicesModule instance,
            Retrofit retrofit) {
        // The service from the module is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideProviderServices(retrofit));
    }
}
