/*
 * Sets the inherited disposable on an already built BlogRepository, asking the provider on each
 * injectMembers call and passing the field write to BaseRepository_MembersInjector.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class BlogRepository_MembersInjector implements MembersInjector<BlogRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public BlogRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<BlogRepository> create(Provider<CompositeDisposable> disposableProvider) {
    return new BlogRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(BlogRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
