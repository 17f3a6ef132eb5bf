/*
 * A Dagger factory that builds an AuthRepository from three providers and then fills its inherited
 * disposable field from a fourth. Construction and field injection happen in that order inside
 * get(), so a repository from get() is ready for requests, while one made with newInstance alone
 * has no disposable yet.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.AuthServices;
import com.evrivo.glamera.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthServices> authServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public AuthRepository_Factory(Provider<AuthServices> authServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.authServiceProvider = authServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.resourceProvider = resourceProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AuthRepository get() {
    // Each get() pulls new values from the providers. Whether repositories share one
    // CompositeDisposable depends on how that provider is scoped.
    AuthRepository instance = newInstance(authServiceProvider.get(), appPreferencesProvider.get(), resourceProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static AuthRepository_Factory create(Provider<AuthServices> authServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new AuthRepository_Factory(authServiceProvider, appPreferencesProvider, resourceProvider, disposableProvider);
  }

  /**
   * Calls the constructor only; a caller using this directly must inject the disposable itself, as
   * get() does.
   */
  public static AuthRepository newInstance(AuthServices authService,
      AppPreferences appPreferences, ResourceProvider resourceProvider) {
    return new AuthRepository(authService, appPreferences, resourceProvider);
  }
}
