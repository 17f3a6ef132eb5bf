package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Sets only the inherited disposable on an instance created elsewhere; the services come through
 * the constructor.
 */
public final class BlogRepository_MembersInjector implements a<BlogRepository> {
  private final od.a<uc.a> disposableProvider;

  public BlogRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<BlogRepository> create(od.a<uc.a> disposableProvider) {
    return new BlogRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(BlogRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
