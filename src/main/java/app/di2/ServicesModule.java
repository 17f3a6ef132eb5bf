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

import rf.u_2;

/**
 * Builds each service interface from the shared retrofit instance; every method takes the same u_2
 * and differs only in the class passed.
 */
public class ServicesModule {

    AddressesServices provideAddressesServices(u_2 retrofit) {
        // Each call asks retrofit for an implementation of the given interface.
        return retrofit.b(AddressesServices.class);
    }


    AuthServices provideAuthServices(u_2 retrofit) {
        return retrofit.b(AuthServices.class);
    }


    BookingDetailsServices provideBookingDetailsServices(u_2 retrofit) {
        return retrofit.b(BookingDetailsServices.class);
    }


    CreateBookingServices provideCreateBookingServices(u_2 retrofit) {
        return retrofit.b(CreateBookingServices.class);
    }


    FavouriteServices provideFavouriteServices(u_2 retrofit) {
        return retrofit.b(FavouriteServices.class);
    }


    GeneralServices provideGeneralServices(u_2 retrofit) {
        return retrofit.b(GeneralServices.class);
    }


    ProviderServices provideProviderServices(u_2 retrofit) {
        return retrofit.b(ProviderServices.class);
    }


    SearchServices provideSearchServices(u_2 retrofit) {
        return retrofit.b(SearchServices.class);
    }


    WalletServices provideWalletServices(u_2 retrofit) {
        return retrofit.b(WalletServices.class);
    }
}
