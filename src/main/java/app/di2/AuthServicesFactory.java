/*
 * Supplies the AuthServices API interface. get() takes the current Retrofit from retrofitProvider
 * and calls the static proxy, which asks ServicesModule to create the interface from it. Because
 * Retrofit.create builds a fresh proxy each time and this factory stores nothing, every get()
 * returns a new AuthServices object.
 */
package app.di2;

import com.evrivo.glamera.data.remote.AuthServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthServicesFactory implements Factory<AuthServices> {
    private final ServicesModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AuthServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthServices get() {
        return proxyProvideAuthServices(module, retrofitProvider.get());
    }

    public static AuthServicesFactory create(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        return new AuthServicesFactory(module, retrofitProvider);
    }

    public static AuthServices proxyProvideAuthServices(ServicesModule instance, Retrofit retrofit) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthServices(retrofit));
    }
}
