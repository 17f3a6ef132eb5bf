/*
 * Provides the GeneralServices API interface. get() resolves the Retrofit from retrofitProvider at
 * call time and delegates to the static proxy, which asks ServicesModule to create the interface
 * and rejects a null result. The factory keeps no instance, so each request gives a distinct
 * proxy. Any change to how Retrofit is built, such as a new base URL or converters, reaches this
 * service only through that provider.
 */
package app.di2;

import com.evrivo.glamera.data.remote.GeneralServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class GeneralServicesFactory implements Factory<GeneralServices> {
    private final ServicesModule module;

    private final Provider<Retrofit> retrofitProvider;

    public GeneralServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GeneralServices get() {
        return proxyProvideGeneralServices(module, retrofitProvider.get());
    }

    public static GeneralServicesFactory create(ServicesModule module,
            Provider<Retrofit> retrofitProvider) {
        return new GeneralServicesFactory(module, retrofitProvider);
    }

    public static GeneralServices proxyProvideGeneralServices(ServicesModule instance,
                                                              Retrofit retrofit) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideGeneralServices(retrofit));
    }
}
