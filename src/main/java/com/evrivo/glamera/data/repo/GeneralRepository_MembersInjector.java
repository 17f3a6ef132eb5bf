package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Injects the disposable that GeneralRepository takes from BaseRepository into an instance built
 * elsewhere.
 */
public final class GeneralRepository_MembersInjector implements a<GeneralRepository> {
  private final od.a<uc.a> disposableProvider;

  public GeneralRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<GeneralRepository> create(
      od.a<uc.a> disposableProvider) {
    return new GeneralRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(GeneralRepository instance) {
    // A new provider value is taken on every injection, so whether instances share a disposable
    // depends on how that provider is scoped.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
