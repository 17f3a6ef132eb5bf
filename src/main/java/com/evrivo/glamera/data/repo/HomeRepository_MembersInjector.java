/*
 * Injects the CompositeDisposable into an already constructed HomeRepository by delegating to
 * BaseRepository's member injector, the only member it fills.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class HomeRepository_MembersInjector implements MembersInjector<HomeRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public HomeRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<HomeRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new HomeRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(HomeRepository instance) {
    // A fresh value is taken from the provider on each injection.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
