package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Injects the disposable into an already constructed HomeRepository, for instances created outside
 * the factory.
 */
public final class HomeRepository_MembersInjector implements a<HomeRepository> {
  private final od.a<uc.a> disposableProvider;

  public HomeRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<HomeRepository> create(
      od.a<uc.a> disposableProvider) {
    return new HomeRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(HomeRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
