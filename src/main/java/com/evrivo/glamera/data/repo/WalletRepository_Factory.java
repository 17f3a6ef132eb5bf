package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.WalletServices;

import oc.d_2;

/**
 * Builds WalletRepository, then injects the disposable, which the constructor does not take.
 */
public final class WalletRepository_Factory implements d_2<WalletRepository> {
  /**
   * Despite its name, this field provides the WalletServices.
   */
  private final od.a<WalletServices> notificationServicesProvider;

  private final od.a<AppPreferences> appPreferencesProvider;

  private final od.a<uc.a> disposableProvider;

  public WalletRepository_Factory(od.a<WalletServices> notificationServicesProvider,
      od.a<AppPreferences> appPreferencesProvider, od.a<uc.a> disposableProvider) {
    this.notificationServicesProvider = notificationServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public WalletRepository get() {
    // The disposable is set right after construction and before the instance is returned, so it is
    // ready for the first call.
    WalletRepository instance = newInstance(notificationServicesProvider.get(), appPreferencesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static WalletRepository_Factory create(
      od.a<WalletServices> notificationServicesProvider,
      od.a<AppPreferences> appPreferencesProvider, od.a<uc.a> disposableProvider) {
    return new WalletRepository_Factory(notificationServicesProvider, appPreferencesProvider, disposableProvider);
  }

  public static WalletRepository newInstance(WalletServices walletServices,
      AppPreferences appPreferences) {
    return new WalletRepository(walletServices, appPreferences);
  }
}
