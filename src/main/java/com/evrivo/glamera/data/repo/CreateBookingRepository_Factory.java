/*
 * Creates CreateBookingRepository instances for dependency injection. get() takes services and
 * preferences from their providers, builds the repository through newInstance, then sets the
 * inherited disposable field through BaseRepository_MembersInjector. Because that field arrives
 * after the constructor returns, the constructor cannot use it. create only wraps the three
 * providers.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.CreateBookingServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class CreateBookingRepository_Factory implements Factory<CreateBookingRepository> {
  private final Provider<CreateBookingServices> createBookingServicesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public CreateBookingRepository_Factory(Provider<CreateBookingServices> createBookingServicesProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<CompositeDisposable> disposableProvider) {
    this.createBookingServicesProvider = createBookingServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CreateBookingRepository get() {
    // Each get() call asks both providers again, so whether instances are shared depends on their
    // bindings.
    CreateBookingRepository instance = newInstance(createBookingServicesProvider.get(), appPreferencesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static CreateBookingRepository_Factory create(
      Provider<CreateBookingServices> createBookingServicesProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CreateBookingRepository_Factory(createBookingServicesProvider, appPreferencesProvider, disposableProvider);
  }

  /**
   * Constructor only: a repository built directly here gets no disposable.
   */
  public static CreateBookingRepository newInstance(CreateBookingServices createBookingServices,
      AppPreferences appPreferences) {
    return new CreateBookingRepository(createBookingServices, appPreferences);
  }
}
