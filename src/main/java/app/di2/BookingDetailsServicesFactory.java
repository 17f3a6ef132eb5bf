/*
 * Supplies the BookingDetailsServices API interface from the Retrofit held by retrofitProvider.
 * get() resolves that Retrofit on each call and defers to the static proxy, which has
 * ServicesModule run Retrofit.create for the interface. The factory holds only the module and the
 * provider, so no instance is reused between calls.
 */
package app.di2;

import com.evrivo.glamera.data.remote.BookingDetailsServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BookingDetailsServicesFactory implements Factory<BookingDetailsServices> {
    private final ServicesModule module;

    private final Provider<Retrofit> retrofitProvider;

    public BookingDetailsServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BookingDetailsServices get() {
        return proxyProvideBookingDetailsServices(module, retrofitProvider.get());
    }

    public static BookingDetailsServicesFactory create(ServicesModule module, Provider<Retrofit> retrofitProvider) {
        return new BookingDetailsServicesFactory(module, retrofitProvider);
    }

    /**
     * This method is static so that code holding only a module and a Retrofit can build the
     * service without constructing a factory; get() is just this call with the provider's current
     * Retrofit.
     */
    public static BookingDetailsServices proxyProvideBookingDetailsServices(ServicesModule instance,
                                                                            Retrofit retrofit) {
        // The service from the module is passed through Preconditions.checkNotNullFromProvides before being returned to the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.provideBookingDetailsServices(retrofit));
    }
}
