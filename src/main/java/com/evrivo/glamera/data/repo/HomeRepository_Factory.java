/*
 * Supplies HomeRepository instances to Dagger from five providers. get builds a new repository
 * through the constructor, then injects the CompositeDisposable through BaseRepository's member
 * injector, so the disposable is set before the instance is returned. create wires the providers
 * into a factory, and newInstance runs only the constructor.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ProviderServices> providerServicesProvider;

  private final Provider<GeneralServices> generalServicesProvider;

  private final Provider<SearchServices> searchServicesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public HomeRepository_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<ProviderServices> providerServicesProvider,
      Provider<GeneralServices> generalServicesProvider,
      Provider<SearchServices> searchServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.providerServicesProvider = providerServicesProvider;
    this.generalServicesProvider = generalServicesProvider;
    this.searchServicesProvider = searchServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public HomeRepository get() {
    // Every call asks each provider again, so each get returns a separate repository built from
    // whatever the providers hand out at that moment.
    HomeRepository instance = newInstance(appPreferencesProvider.get(), providerServicesProvider.get(), generalServicesProvider.get(), searchServicesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static HomeRepository_Factory create(Provider<AppPreferences> appPreferencesProvider,
      Provider<ProviderServices> providerServicesProvider,
      Provider<GeneralServices> generalServicesProvider,
      Provider<SearchServices> searchServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new HomeRepository_Factory(appPreferencesProvider, providerServicesProvider, generalServicesProvider, searchServicesProvider, disposableProvider);
  }

  /**
   * Runs only the constructor; a caller using this directly must still inject the disposable
   * before getHomeData, which adds its subscription to it.
   */
  public static HomeRepository newInstance(AppPreferences appPreferences,
      ProviderServices providerServices, GeneralServices generalServices,
      SearchServices searchServices) {
    return new HomeRepository(appPreferences, providerServices, generalServices, searchServices);
  }
}
