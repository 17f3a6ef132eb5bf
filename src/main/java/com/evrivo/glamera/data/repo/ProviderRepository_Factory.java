/*
 * Builds ProviderRepository instances for the dependency injection graph, pulling each dependency
 * from its javax.inject Provider when get() is called. Construction and member injection are
 * split: newInstance passes the three constructor arguments, then get() sets the inherited
 * CompositeDisposable. An instance made with newInstance alone has no disposable yet.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Factory class for Dagger to create instance of {@link ProviderRepository}
 */
public final class ProviderRepository_Factory implements Factory<ProviderRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ProviderServices> providerServicesProvider;

  private final Provider<GeneralServices> generalServicesProvider;

  /**
   * Supplies the CompositeDisposable that goes into the BaseRepository field after construction
   * rather than through the constructor.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public ProviderRepository_Factory(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ProviderServices> providerServicesProvider,
      Provider<GeneralServices> generalServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.providerServicesProvider = providerServicesProvider;
    this.generalServicesProvider = generalServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  public static ProviderRepository_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ProviderServices> providerServicesProvider,
      Provider<GeneralServices> generalServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ProviderRepository_Factory(
        appPreferencesProvider,
        providerServicesProvider,
        generalServicesProvider,
        disposableProvider);
  }

  public static ProviderRepository newInstance(
      AppPreferences appPreferences,
      ProviderServices providerServices,
      GeneralServices generalServices) {
    return new ProviderRepository(appPreferences, providerServices, generalServices);
  }

  /**
   * Each call asks every Provider again, so whether instances share services or a disposable
   * depends on how those Providers are scoped.
   */
  @Override
  public ProviderRepository get() {
    ProviderRepository instance =
        newInstance(
            appPreferencesProvider.get(),
            providerServicesProvider.get(),
            generalServicesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }
}
