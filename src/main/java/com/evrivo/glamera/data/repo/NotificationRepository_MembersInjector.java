/*
 * Injects the CompositeDisposable into an already constructed NotificationRepository, delegating
 * to BaseRepository's member injector because the field is inherited from the base class; each
 * injection takes a new value from the provider.
 */
package com.evrivo.glamera.data.repo;

import dagger.MembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class NotificationRepository_MembersInjector implements MembersInjector<NotificationRepository> {
  private final Provider<CompositeDisposable> disposableProvider;

  public NotificationRepository_MembersInjector(Provider<CompositeDisposable> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static MembersInjector<NotificationRepository> create(
      Provider<CompositeDisposable> disposableProvider) {
    return new NotificationRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(NotificationRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
