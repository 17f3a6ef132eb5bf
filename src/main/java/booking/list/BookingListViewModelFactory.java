/*
 * Builds BookingListViewModel instances. get() asks the provider for a repository on every call
 * and builds a new view model from it, and newInstance builds one from a repository given
 * directly.
 */
package booking.list;

import com.evrivo.glamera.data.repo.BookingRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BookingListViewModelFactory implements Factory<BookingListViewModel> {
    private final Provider<BookingRepository> repositoryProvider;

    public BookingListViewModelFactory(Provider<BookingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BookingListViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static BookingListViewModelFactory create(Provider<BookingRepository> repositoryProvider) {
        return new BookingListViewModelFactory(repositoryProvider);
    }

    public static BookingListViewModel newInstance(BookingRepository repository) {
        return new BookingListViewModel(repository);
    }
}
