/*
 * Injects members into an existing AuthRepository. Its only injected member is the inherited
 * disposable, so injectMembers forwards to BaseRepository_MembersInjector with a value taken from
 * the provider.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class AuthRepository_MembersInjector implements MembersInjector<AuthRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public AuthRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<AuthRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new AuthRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(AuthRepository instance) {
    // A value is requested from the provider on every injection.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
