/*
 * Implements Dagger's Factory for OffersViewModel. It keeps a provider for each repository and, on
 * each get, pulls an instance from both and passes them to newInstance, which calls the
 * constructor. create builds the factory from the two providers.
 */
package app.offers;

import com.evrivo.glamera.data.repo.GeneralRepository;
import com.evrivo.glamera.data.repo.ProviderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<ProviderRepository> providerRepositoryProvider;

  public OffersViewModel_Factory(Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
  }

  @Override
  public OffersViewModel get() {
    // Each call builds a new OffersViewModel; whether the repositories are shared between them
    // depends on how the providers are scoped.
    return newInstance(generalRepositoryProvider.get(), providerRepositoryProvider.get());
  }

  public static OffersViewModel_Factory create(Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ProviderRepository> providerRepositoryProvider) {
    return new OffersViewModel_Factory(generalRepositoryProvider, providerRepositoryProvider);
  }

  public static OffersViewModel newInstance(GeneralRepository generalRepository,
      ProviderRepository providerRepository) {
    return new OffersViewModel(generalRepository, providerRepository);
  }
}
