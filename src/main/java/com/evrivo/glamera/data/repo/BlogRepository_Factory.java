/*
 * Dagger factory that builds a BlogRepository in two steps. It constructs the repository with a
 * BlogServices from its provider, then hands it a CompositeDisposable through
 * BaseRepository_MembersInjector.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.remote.BlogServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class BlogRepository_Factory implements Factory<BlogRepository> {
  private final Provider<BlogServices> blogServicesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public BlogRepository_Factory(Provider<BlogServices> blogServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.blogServicesProvider = blogServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BlogRepository get() {
    // The disposable is written only after the constructor returns, so the constructor must not
    // touch it; each get() asks both providers again and returns a new repository.
    BlogRepository instance = newInstance(blogServicesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static BlogRepository_Factory create(Provider<BlogServices> blogServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new BlogRepository_Factory(blogServicesProvider, disposableProvider);
  }

  /**
   * Builds the repository without its disposable; anything calling this directly must inject one
   * before using any request method.
   */
  public static BlogRepository newInstance(BlogServices blogServices) {
    return new BlogRepository(blogServices);
  }
}
