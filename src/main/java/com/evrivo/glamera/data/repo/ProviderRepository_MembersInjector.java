package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Sets the inherited disposable on an existing repository, for instances that the factory did not
 * create.
 */
public final class ProviderRepository_MembersInjector implements a<ProviderRepository> {
  private final od.a<uc.a> disposableProvider;

  public ProviderRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<ProviderRepository> create(od.a<uc.a> disposableProvider) {
    return new ProviderRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(ProviderRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
