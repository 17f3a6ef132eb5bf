/*
 * Dagger factory that builds a BookingViewModel from a Provider of BookingRepository.
 */
package app.booking;

import com.evrivo.glamera.data.repo.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingViewModelFactory implements Factory<BookingViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public BookingViewModelFactory(Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  public static BookingViewModelFactory create(Provider<BookingRepository> bookingRepositoryProvider) {
    return new BookingViewModelFactory(bookingRepositoryProvider);
  }

  public static BookingViewModel newInstance(BookingRepository bookingRepository) {
    return new BookingViewModel(bookingRepository);
  }

  /**
   * Pulls a repository from the provider on every call and returns a new view model each time.
   */
  @Override
  public BookingViewModel get() {
    return newInstance(bookingRepositoryProvider.get());
  }
}
