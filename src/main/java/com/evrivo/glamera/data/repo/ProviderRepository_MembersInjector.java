/*
 * Sets the inherited CompositeDisposable on an already constructed ProviderRepository by
 * delegating to the BaseRepository injector, the same step the factory's get() takes after
 * construction.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class ProviderRepository_MembersInjector implements MembersInjector<ProviderRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public ProviderRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<ProviderRepository> create(Provider<CompositeDisposable> disposableProvider) {
    return new ProviderRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(ProviderRepository instance) {
    // Takes a new value from the Provider on every call.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
