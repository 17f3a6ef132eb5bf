/*
 * Builds GeneralRepository instances for Dagger: get() takes preferences and services from their
 * providers, constructs the repository, then passes a CompositeDisposable from the third provider
 * to BaseRepository_MembersInjector.injectDisposable before returning it. Each get() call asks
 * every provider again.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.GeneralServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class GeneralRepository_Factory implements Factory<GeneralRepository> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GeneralServices> generalServicesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public GeneralRepository_Factory(Provider<AppPreferences> appPreferencesProvider,
      Provider<GeneralServices> generalServicesProvider, Provider<CompositeDisposable> disposableProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.generalServicesProvider = generalServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  public static GeneralRepository_Factory create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GeneralServices> generalServicesProvider, Provider<CompositeDisposable> disposableProvider) {
    return new GeneralRepository_Factory(appPreferencesProvider, generalServicesProvider, disposableProvider);
  }

  /**
   * Builds a repository without the disposable and leaves its injection to the caller, as get()
   * does next.
   */
  public static GeneralRepository newInstance(AppPreferences appPreferences,
      GeneralServices generalServices) {
    return new GeneralRepository(appPreferences, generalServices);
  }

  @Override
  public GeneralRepository get() {
    GeneralRepository instance = newInstance(appPreferencesProvider.get(), generalServicesProvider.get());
    // Injection happens only after construction, so the repository's constructor cannot rely on
    // the disposable.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }
}
