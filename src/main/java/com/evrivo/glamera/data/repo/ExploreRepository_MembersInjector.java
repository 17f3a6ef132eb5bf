package com.evrivo.glamera.data.repo;

import common.types.a;

public final class ExploreRepository_MembersInjector implements a<ExploreRepository> {
  private final od.a<uc.a> disposableProvider;

  public ExploreRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<ExploreRepository> create(od.a<uc.a> disposableProvider) {
    return new ExploreRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(ExploreRepository instance) {
    // Only fills the inherited disposable field.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
