/*
 * Sets the inherited disposable field on an already constructed AddressesRepository by delegating
 * to BaseRepository_MembersInjector; it supplies only that field, not the constructor arguments.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unchecked")
public final class AddressesRepository_MembersInjector implements MembersInjector<AddressesRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public AddressesRepository_MembersInjector(
      Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<AddressesRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new AddressesRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(AddressesRepository instance) {
    // The provider is asked for a CompositeDisposable on each injection.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
