package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.FavouriteServices;
import com.evrivo.glamera.data.remote.ProviderServices;

import oc.d_2;

import od.a;

/**
 * Factory that builds FavouriteRepository with constructor injection and then injects the
 * inherited disposable field.
 */
public final class FavouriteRepository_Factory implements d_2<FavouriteRepository> {
  private final a<FavouriteServices> favouriteServicesProvider;

  private final a<ProviderServices> providerServicesProvider;

  private final a<AppPreferences> appPreferencesProvider;

  private final a<uc.a> disposableProvider;

  public FavouriteRepository_Factory(a<FavouriteServices> favouriteServicesProvider,
      a<ProviderServices> providerServicesProvider,
      a<AppPreferences> appPreferencesProvider,
      a<uc.a> disposableProvider) {
    this.favouriteServicesProvider = favouriteServicesProvider;
    this.providerServicesProvider = providerServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public FavouriteRepository get() {
    FavouriteRepository instance = newInstance(favouriteServicesProvider.get(), providerServicesProvider.get(), appPreferencesProvider.get());
    // The disposable is a field, not a constructor argument, so it has to be set right after
    // construction. Without it the repository methods would call c() on a missing container.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static FavouriteRepository_Factory create(
      a<FavouriteServices> favouriteServicesProvider,
      a<ProviderServices> providerServicesProvider,
      a<AppPreferences> appPreferencesProvider,
      a<uc.a> disposableProvider) {
    return new FavouriteRepository_Factory(favouriteServicesProvider, providerServicesProvider, appPreferencesProvider, disposableProvider);
  }

  /**
   * This only runs the constructor. A repository built this way has no disposable until
   * injectDisposable is called.
   */
  public static FavouriteRepository newInstance(FavouriteServices favouriteServices,
      ProviderServices providerServices, AppPreferences appPreferences) {
    return new FavouriteRepository(favouriteServices, providerServices, appPreferences);
  }
}
