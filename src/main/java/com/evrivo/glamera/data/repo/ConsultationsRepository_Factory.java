/*
 * Builds a ConsultationsRepository for dependency injection in two steps. get() takes the services
 * and preferences from their providers and passes them to the constructor through newInstance,
 * then sets the inherited disposable field through BaseRepository_MembersInjector. Because that
 * field is set only after construction, the repository's constructor cannot use it. create only
 * wraps the three providers, and each get() call asks every provider again.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.ConsultationsServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class ConsultationsRepository_Factory implements Factory<ConsultationsRepository> {
  private final Provider<ConsultationsServices> consultationsServicesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ConsultationsRepository_Factory(Provider<ConsultationsServices> consultationsServicesProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<CompositeDisposable> disposableProvider) {
    this.consultationsServicesProvider = consultationsServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ConsultationsRepository get() {
    ConsultationsRepository instance = newInstance(consultationsServicesProvider.get(), appPreferencesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static ConsultationsRepository_Factory create(Provider<ConsultationsServices> consultationsServicesProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<CompositeDisposable> disposableProvider) {
    return new ConsultationsRepository_Factory(consultationsServicesProvider, appPreferencesProvider, disposableProvider);
  }

  /**
   * Runs the constructor alone, so a repository built directly here gets no disposable injected.
   * Only get() adds that second step.
   */
  public static ConsultationsRepository newInstance(ConsultationsServices consultationsServices,
      AppPreferences appPreferences) {
    return new ConsultationsRepository(consultationsServices, appPreferences);
  }
}
