/*
 * Injects only the inherited disposable into an existing BookingRepository, asking the provider on
 * every injectMembers call and leaving the services and preferences set by the constructor as they
 * are.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class BookingRepository_MembersInjector implements MembersInjector<BookingRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public BookingRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<BookingRepository> create(Provider<CompositeDisposable> disposableProvider) {
    return new BookingRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(BookingRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
