package app.offers;

import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.ProviderRepository;

import oc.d_2;

/**
 * Builds OffersViewModel from two providers, fetching fresh repositories on each get.
 */
public final class OffersViewModel_Factory implements d_2<OffersViewModel> {
  private final od.a<GeneralRepository> generalRepositoryProvider;

  private final od.a<ProviderRepository> providerRepositoryProvider;

  public OffersViewModel_Factory(od.a<GeneralRepository> generalRepositoryProvider,
      od.a<ProviderRepository> providerRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
  }

  @Override
  public OffersViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance(generalRepositoryProvider.get(), providerRepositoryProvider.get());
  }

  public static OffersViewModel_Factory create(od.a<GeneralRepository> generalRepositoryProvider,
      od.a<ProviderRepository> providerRepositoryProvider) {
    return new OffersViewModel_Factory(generalRepositoryProvider, providerRepositoryProvider);
  }

  /**
   * Static entry for building the view model directly from repositories.
   */
  public static OffersViewModel newInstance(GeneralRepository generalRepository,
      ProviderRepository providerRepository) {
    return new OffersViewModel(generalRepository, providerRepository);
  }
}
