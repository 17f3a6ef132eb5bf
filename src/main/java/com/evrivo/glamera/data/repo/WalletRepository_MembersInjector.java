package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Sets the disposable on a WalletRepository instance that already exists.
 */
public final class WalletRepository_MembersInjector implements a<WalletRepository> {
  private final od.a<uc.a> disposableProvider;

  public WalletRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<WalletRepository> create(
      od.a<uc.a> disposableProvider) {
    return new WalletRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(WalletRepository instance) {
    // Each call gets a value from the provider and sets it on the repository.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
