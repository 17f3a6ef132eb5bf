/*
 * Sets the public disposable field of any BaseRepository, subclasses included, from a provider.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public BaseRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<BaseRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new BaseRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    injectDisposable(instance, disposableProvider.get());
  }

  /**
   * A plain field assignment used by both injectors and the AuthRepository factory. Calling it
   * again replaces the composite without disposing the old one, so its subscriptions stay live.
   */
  public static void injectDisposable(BaseRepository instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
