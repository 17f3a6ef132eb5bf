/*
 * Builds WalletRepository instances. get() takes the WalletServices from the field named
 * notificationServicesProvider and the AppPreferences from its provider, constructs the
 * repository, and then passes a CompositeDisposable from disposableProvider to
 * BaseRepository_MembersInjector.injectDisposable. That step must follow construction because the
 * constructor does not accept the disposable, while getWalletHistory adds its subscription to it.
 * The static create and newInstance methods build the factory, or a repository without that step.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.WalletServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<WalletServices> notificationServicesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public WalletRepository_Factory(Provider<WalletServices> notificationServicesProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<CompositeDisposable> disposableProvider) {
    this.notificationServicesProvider = notificationServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public WalletRepository get() {
    WalletRepository instance = newInstance(notificationServicesProvider.get(), appPreferencesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static WalletRepository_Factory create(
      Provider<WalletServices> notificationServicesProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<CompositeDisposable> disposableProvider) {
    return new WalletRepository_Factory(notificationServicesProvider, appPreferencesProvider, disposableProvider);
  }

  public static WalletRepository newInstance(WalletServices walletServices,
      AppPreferences appPreferences) {
    return new WalletRepository(walletServices, appPreferences);
  }
}
