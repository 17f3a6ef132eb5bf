/*
 * Injects the inherited CompositeDisposable into an ExploreRepository that already exists. It
 * reads the provider on every injectMembers call and leaves the write to
 * BaseRepository_MembersInjector, the same helper the factory uses.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class ExploreRepository_MembersInjector implements MembersInjector<ExploreRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public ExploreRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<ExploreRepository> create(Provider<CompositeDisposable> disposableProvider) {
    return new ExploreRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(ExploreRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
