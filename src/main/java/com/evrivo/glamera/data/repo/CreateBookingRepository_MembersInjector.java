/*
 * Sets the inherited CompositeDisposable field on a CreateBookingRepository that already exists.
 * It reads the provider on every injectMembers call and delegates the write to
 * BaseRepository_MembersInjector, the helper the factory also uses.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class CreateBookingRepository_MembersInjector implements MembersInjector<CreateBookingRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public CreateBookingRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<CreateBookingRepository> create(Provider<CompositeDisposable> disposableProvider) {
    return new CreateBookingRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(CreateBookingRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
