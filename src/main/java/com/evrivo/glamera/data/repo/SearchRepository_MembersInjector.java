/*
 * Injects the disposable into an already built SearchRepository. injectMembers takes a value from
 * the stored CompositeDisposable provider and forwards it, with the instance, to
 * BaseRepository_MembersInjector.injectDisposable. It holds no other state, and create is a static
 * shortcut for the constructor.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SearchRepository_MembersInjector implements MembersInjector<SearchRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public SearchRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<SearchRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new SearchRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(SearchRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
