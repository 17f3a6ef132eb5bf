/*
 * Turns the Retrofit into typed API clients, one method per service interface. Retrofit.create
 * returns a dynamic proxy whose method annotations are parsed on first use, so a malformed
 * endpoint declaration surfaces when that endpoint is first called rather than here. create itself
 * throws IllegalArgumentException if the class is not an interface.
 */
package app.di2;

import com.evrivo.glamera.data.remote.AddressesServices;
import com.evrivo.glamera.data.remote.AuthServices;
import com.evrivo.glamera.data.remote.BookingDetailsServices;
import com.evrivo.glamera.data.remote.CreateBookingServices;
import com.evrivo.glamera.data.remote.FavouriteServices;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;
import com.evrivo.glamera.data.remote.WalletServices;
import retrofit2.Retrofit;

/**
 * Builds each service interface from the shared retrofit instance; every method takes the same Retrofit
 * and differs only in the class passed.
 */
public class ServicesModule {

    /**
     * Each call builds a new proxy, so calling this twice yields two distinct objects that share
     * the same Retrofit and client.
     */
    AddressesServices provideAddressesServices(Retrofit retrofit) {
        return retrofit.create(AddressesServices.class);
    }


    AuthServices provideAuthServices(Retrofit retrofit) {
        return retrofit.create(AuthServices.class);
    }


    BookingDetailsServices provideBookingDetailsServices(Retrofit retrofit) {
        return retrofit.create(BookingDetailsServices.class);
    }


    CreateBookingServices provideCreateBookingServices(Retrofit retrofit) {
        return retrofit.create(CreateBookingServices.class);
    }


    FavouriteServices provideFavouriteServices(Retrofit retrofit) {
        return retrofit.create(FavouriteServices.class);
    }


    GeneralServices provideGeneralServices(Retrofit retrofit) {
        return retrofit.create(GeneralServices.class);
    }


    ProviderServices provideProviderServices(Retrofit retrofit) {
        return retrofit.create(ProviderServices.class);
    }


    SearchServices provideSearchServices(Retrofit retrofit) {
        return retrofit.create(SearchServices.class);
    }


    WalletServices provideWalletServices(Retrofit retrofit) {
        return retrofit.create(WalletServices.class);
    }
}
