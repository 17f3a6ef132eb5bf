package booking.list;

import com.evrivo.glamera.data.repo.BookingRepository;

/**
 * Every get() builds a new BookingListViewModel with a repository fetched from the provider at
 * that moment.
 */
public final class BookingListViewModelFactory implements oc.d_2<BookingListViewModel> {
    private final od.a<BookingRepository> repositoryProvider;

    public BookingListViewModelFactory(od.a<BookingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BookingListViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static BookingListViewModelFactory create(od.a<BookingRepository> repositoryProvider) {
        return new BookingListViewModelFactory(repositoryProvider);
    }

    public static BookingListViewModel newInstance(BookingRepository repository) {
        return new BookingListViewModel(repository);
    }
}
