/*
 * Injects the disposable into an already built WalletRepository. injectMembers takes a value from
 * the stored CompositeDisposable provider and forwards it, with the instance, to
 * BaseRepository_MembersInjector.injectDisposable. It holds no other state, and create is a static
 * shortcut for the constructor.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class WalletRepository_MembersInjector implements MembersInjector<WalletRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public WalletRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<WalletRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new WalletRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(WalletRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
