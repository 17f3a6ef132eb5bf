/*
 * Sets only the inherited CompositeDisposable on an already-built FavouriteRepository, delegating
 * to BaseRepository's injector; the constructor dependencies are left untouched.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class FavouriteRepository_MembersInjector implements MembersInjector<FavouriteRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public FavouriteRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<FavouriteRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new FavouriteRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(FavouriteRepository instance) {
    // The provider is queried on each injectMembers call, not once at creation.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
