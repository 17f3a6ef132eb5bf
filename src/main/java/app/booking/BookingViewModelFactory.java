package app.booking;

import com.evrivo.glamera.data.repo.BookingRepository;

import oc.d_2;

import od.a;

/**
 * Builds a BookingViewModel from a repository provider, fetching a fresh repository on every
 * get().
 */
public final class BookingViewModelFactory implements d_2<BookingViewModel> {
  private final a<BookingRepository> bookingRepositoryProvider;

  public BookingViewModelFactory(a<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static BookingViewModelFactory create(a<BookingRepository> bookingRepositoryProvider) {
    return new BookingViewModelFactory(bookingRepositoryProvider);
  }

  public static BookingViewModel newInstance(BookingRepository bookingRepository) {
    return new BookingViewModel(bookingRepository);
  }

  @Override
  public BookingViewModel get() {
    // Each call yields a new view model built from whatever the provider returns.
    return newInstance(bookingRepositoryProvider.get());
  }
}
