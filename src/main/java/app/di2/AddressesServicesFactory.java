/*
 * Supplies the AddressesServices API interface by taking a Retrofit from retrofitProvider and
 * having ServicesModule build the interface from it. get() resolves the Retrofit on every call and
 * hands it, with the stored module, to the static proxy method, where the module call and its null
 * check happen. The factory keeps no cached result, and Retrofit.create makes a new proxy each
 * time, so every get() returns a separate object.
 */
package app.di2;

import com.evrivo.glamera.data.remote.AddressesServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AddressesServicesFactory implements Factory<AddressesServices> {
    private final ServicesModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AddressesServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AddressesServices get() {
        return proxyProvideAddressesServices(module, retrofitProvider.get());
    }

    public static AddressesServicesFactory create(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        return new AddressesServicesFactory(module, retrofitProvider);
    }

    public static AddressesServices proxyProvideAddressesServices(ServicesModule instance, Retrofit retrofit) {
        // The service built by the module is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideAddressesServices(retrofit));
    }
}
