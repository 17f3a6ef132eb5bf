package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.remote.BlogServices;

import oc.d_2;

import od.a;

/**
 * Builds a BlogRepository by constructor from the services provider, then sets the disposable
 * through the BaseRepository injector, since that field is not a constructor argument.
 */
public final class BlogRepository_Factory implements d_2<BlogRepository> {
  private final a<BlogServices> blogServicesProvider;

  private final a<uc.a> disposableProvider;

  public BlogRepository_Factory(a<BlogServices> blogServicesProvider,
      a<uc.a> disposableProvider) {
    this.blogServicesProvider = blogServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BlogRepository get() {
    // The disposable must be injected before the instance is returned; every call method uses it
    // at once.
    BlogRepository instance = newInstance(blogServicesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static BlogRepository_Factory create(a<BlogServices> blogServicesProvider,
      a<uc.a> disposableProvider) {
    return new BlogRepository_Factory(blogServicesProvider, disposableProvider);
  }

  public static BlogRepository newInstance(BlogServices blogServices) {
    return new BlogRepository(blogServices);
  }
}
