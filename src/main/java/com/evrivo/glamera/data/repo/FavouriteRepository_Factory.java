/*
 * Builds FavouriteRepository instances for Dagger in two steps. get() pulls the three constructor
 * dependencies from their providers and constructs the repository, then sets the inherited
 * CompositeDisposable through BaseRepository's members injector. Every get() call creates a new
 * repository. create() only wraps the providers, and newInstance() constructs without setting the
 * disposable.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.FavouriteServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class FavouriteRepository_Factory implements Factory<FavouriteRepository> {
  private final Provider<FavouriteServices> favouriteServicesProvider;

  private final Provider<ProviderServices> providerServicesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public FavouriteRepository_Factory(Provider<FavouriteServices> favouriteServicesProvider,
      Provider<ProviderServices> providerServicesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.favouriteServicesProvider = favouriteServicesProvider;
    this.providerServicesProvider = providerServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public FavouriteRepository get() {
    // Each provider is queried on every get() call, so the repository receives whatever instance
    // each provider supplies at that time.
    FavouriteRepository instance = newInstance(favouriteServicesProvider.get(), providerServicesProvider.get(), appPreferencesProvider.get());
    // This must run after construction because the constructor does not take the disposable.
    // Without it, the repository's methods would call add on an unset `disposable`.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static FavouriteRepository_Factory create(
      Provider<FavouriteServices> favouriteServicesProvider,
      Provider<ProviderServices> providerServicesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new FavouriteRepository_Factory(favouriteServicesProvider, providerServicesProvider, appPreferencesProvider, disposableProvider);
  }

  /**
   * Returns a repository whose inherited disposable has not been set; only get() performs that
   * injection.
   */
  public static FavouriteRepository newInstance(FavouriteServices favouriteServices,
      ProviderServices providerServices, AppPreferences appPreferences) {
    return new FavouriteRepository(favouriteServices, providerServices, appPreferences);
  }
}
