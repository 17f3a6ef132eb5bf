/*
 * Builds AddressesRepository for Dagger from three providers. Each get() calls the constructor
 * with the service and preferences, then injects a CompositeDisposable through
 * BaseRepository_MembersInjector, so the disposable is set only after construction.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.AddressesServices;

import dagger.internal.Factory;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unchecked")
public final class AddressesRepository_Factory implements Factory<AddressesRepository> {
  private final Provider<AddressesServices> addressesServicesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public AddressesRepository_Factory(
      Provider<AddressesServices> addressesServicesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.addressesServicesProvider = addressesServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddressesRepository get() {
    // Constructor first, field injection second; the repository's methods need the disposable, so
    // this order must hold.
    AddressesRepository instance =
        newInstance(addressesServicesProvider.get(), appPreferencesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static AddressesRepository_Factory create(
      Provider<AddressesServices> addressesServicesProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new AddressesRepository_Factory(
        addressesServicesProvider, appPreferencesProvider, disposableProvider);
  }

  /**
   * This path skips member injection, so a repository made here has no disposable until someone
   * injects one.
   */
  public static AddressesRepository newInstance(
      AddressesServices addressesServices, AppPreferences appPreferences) {
    return new AddressesRepository(addressesServices, appPreferences);
  }
}
