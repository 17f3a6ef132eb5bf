package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Injects only the disposable field inherited from BaseRepository into an existing
 * FavouriteRepository.
 */
public final class FavouriteRepository_MembersInjector implements a<FavouriteRepository> {
  private final od.a<uc.a> disposableProvider;

  public FavouriteRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<FavouriteRepository> create(
      od.a<uc.a> disposableProvider) {
    return new FavouriteRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(FavouriteRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
