package app.di2;

import com.evrivo.glamera.data.remote.BookingDetailsServices;

import rf.u_2;

/**
 * Factory for BookingDetailsServices; retrofit comes from its provider on every get, so no
 * instance is held here.
 */
public final class BookingDetailsServicesFactory implements oc.d_2<BookingDetailsServices> {
    private final ServicesModule module;

    private final od.a<u_2> retrofitProvider;

    public BookingDetailsServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BookingDetailsServices get() {
        return proxyProvideBookingDetailsServices(module, retrofitProvider.get());
    }

    public static BookingDetailsServicesFactory create(ServicesModule module, od.a<u_2> retrofitProvider) {
        return new BookingDetailsServicesFactory(module, retrofitProvider);
    }

    public static BookingDetailsServices proxyProvideBookingDetailsServices(ServicesModule instance,
                                                                            u_2 retrofit) {
        // The service from the module is passed through oc.h_2.e before being returned to the
        // caller.
        return oc.h_2.e(instance.provideBookingDetailsServices(retrofit));
    }
}
