package app.di2;

import com.evrivo.glamera.data.remote.AddressesServices;

import rf.u_2;

/**
 * Factory for AddressesServices; the retrofit instance is resolved lazily from its provider on
 * each get.
 */
public final class AddressesServicesFactory implements oc.d_2<AddressesServices> {
    private final ServicesModule module;

    private final od.a<u_2> retrofitProvider;

    public AddressesServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AddressesServices get() {
        return proxyProvideAddressesServices(module, retrofitProvider.get());
    }

    public static AddressesServicesFactory create(ServicesModule module, od.a<u_2> retrofitProvider) {
        return new AddressesServicesFactory(module, retrofitProvider);
    }

    public static AddressesServices proxyProvideAddressesServices(ServicesModule instance, u_2 retrofit) {
        // The service built by the module is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.provideAddressesServices(retrofit));
    }
}
