/*
 * Dagger Factory that builds a HomeViewModel from four repository providers, one for each
 * constructor argument. create wraps the providers, get resolves them, and newInstance calls the
 * constructor, so a caller that already holds the repositories can skip the providers.
 */
package app.home;

import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.data.repo.FavouriteRepository;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.HomeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<FavouriteRepository> favouriteRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public HomeViewModelFactory(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  /**
   * Adds nothing beyond the constructor and keeps no cache, so two calls give two independent
   * factories.
   */
  public static HomeViewModelFactory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FavouriteRepository> favouriteRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new HomeViewModelFactory(
        homeRepositoryProvider,
        favouriteRepositoryProvider,
        bookingRepositoryProvider,
        generalRepositoryProvider);
  }

  /**
   * Calls every provider on each invocation and returns a new HomeViewModel each time; whether the
   * repositories are shared between view models depends on how those providers are scoped.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(
        homeRepositoryProvider.get(),
        favouriteRepositoryProvider.get(),
        bookingRepositoryProvider.get(),
        generalRepositoryProvider.get());
  }

  /**
   * Passes the repositories in the constructor's order (home, favourite, booking, general);
   * changing that constructor means changing this call and get together.
   */
  public static HomeViewModel newInstance(
      HomeRepository homeRepository,
      FavouriteRepository favouriteRepository,
      BookingRepository bookingRepository,
      GeneralRepository generalRepository) {
    return new HomeViewModel(homeRepository, favouriteRepository,
            bookingRepository, generalRepository);
  }
}
