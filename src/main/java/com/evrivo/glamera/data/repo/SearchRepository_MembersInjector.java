package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Sets the disposable on a SearchRepository instance that already exists.
 */
public final class SearchRepository_MembersInjector implements a<SearchRepository> {
  private final od.a<uc.a> disposableProvider;

  public SearchRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<SearchRepository> create(
      od.a<uc.a> disposableProvider) {
    return new SearchRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(SearchRepository instance) {
    // Each call gets a value from the provider and sets it on the repository.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
