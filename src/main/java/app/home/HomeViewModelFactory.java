package app.home;

import com.evrivo.glamera.data.repo.BookingRepository;
import com.evrivo.glamera.data.repo.FavouriteRepository;
import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.HomeRepository;

import factory.InstanceFactory;
import provider.InstanceProvider;

/**
 * Builds HomeViewModel from four providers, asking each provider for a repository on every get
 * call.
 */
public final class HomeViewModelFactory implements InstanceFactory<HomeViewModel> {
  private final InstanceProvider<HomeRepository> homeRepositoryProvider;

  private final InstanceProvider<FavouriteRepository> favouriteRepositoryProvider;

  private final InstanceProvider<BookingRepository> bookingRepositoryProvider;

  private final InstanceProvider<GeneralRepository> generalRepositoryProvider;

  /**
   * Providers are stored without being called, so no repository is obtained until get runs.
   */
  public HomeViewModelFactory(
      InstanceProvider<HomeRepository> homeRepositoryProvider,
      InstanceProvider<FavouriteRepository> favouriteRepositoryProvider,
      InstanceProvider<BookingRepository> bookingRepositoryProvider,
      InstanceProvider<GeneralRepository> generalRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  public static HomeViewModelFactory create(
      InstanceProvider<HomeRepository> homeRepositoryProvider,
      InstanceProvider<FavouriteRepository> favouriteRepositoryProvider,
      InstanceProvider<BookingRepository> bookingRepositoryProvider,
      InstanceProvider<GeneralRepository> generalRepositoryProvider) {
    return new HomeViewModelFactory(
        homeRepositoryProvider,
        favouriteRepositoryProvider,
        bookingRepositoryProvider,
        generalRepositoryProvider);
  }

  /**
   * Each call returns a new HomeViewModel; whether the repositories are shared depends on what
   * each provider's get returns.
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
   * Argument order must match the HomeViewModel constructor: home, favourite, booking, general.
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
