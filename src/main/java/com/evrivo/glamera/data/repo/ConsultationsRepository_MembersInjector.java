/*
 * Sets the inherited CompositeDisposable field on a ConsultationsRepository that already exists.
 * It takes a value from the provider on each injectMembers call and leaves the write to
 * BaseRepository_MembersInjector, the same helper the factory's get() uses.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class ConsultationsRepository_MembersInjector implements MembersInjector<ConsultationsRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public ConsultationsRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<ConsultationsRepository> create(Provider<CompositeDisposable> disposableProvider) {
    return new ConsultationsRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(ConsultationsRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
