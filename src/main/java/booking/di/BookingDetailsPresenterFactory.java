/*
 * Dagger-style factory that builds a BookingDetailsViewModel from a BookingRepository provider.
 * get() pulls a repository from the provider on each call and passes it to newInstance, so every
 * call yields a new view model. create and newInstance let wiring code start from a provider or
 * from a ready repository.
 */
package booking.di;

import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.ui.booking.booking_details.BookingDetailsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingDetailsPresenterFactory implements Factory<BookingDetailsViewModel> {
    private final Provider<BookingRepository> repositoryProvider;

    public BookingDetailsPresenterFactory(Provider<BookingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BookingDetailsViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static BookingDetailsPresenterFactory create(Provider<BookingRepository> repositoryProvider) {
        return new BookingDetailsPresenterFactory(repositoryProvider);
    }

    public static BookingDetailsViewModel newInstance(BookingRepository repository) {
        return new BookingDetailsViewModel(repository);
    }
}
