package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;

import javax.inject.Provider;

import uc.a;

/**
 * Injects only the disposable field inherited from BaseRepository; the constructor-supplied
 * services and preferences are not touched here.
 */
@SuppressWarnings("unchecked")
public final class AddressesRepository_MembersInjector implements MembersInjector<AddressesRepository> {
  private final Provider<a> disposableProvider;

  public AddressesRepository_MembersInjector(
      Provider<a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<AddressesRepository> create(
      Provider<a> disposableProvider) {
    return new AddressesRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(AddressesRepository instance) {
    // Each call takes a new value from the provider, so the object it injects depends on how that
    // provider is scoped.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
