/*
 * Supplies the disposable to a GeneralRepository that already exists by passing the provider's
 * current value to BaseRepository_MembersInjector.injectDisposable, the same step
 * GeneralRepository_Factory.get() takes after construction.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class GeneralRepository_MembersInjector implements MembersInjector<GeneralRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public GeneralRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<GeneralRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new GeneralRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(GeneralRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
