package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Sets the disposable on a NotificationRepository that was constructed elsewhere, through the
 * shared BaseRepository injection.
 */
public final class NotificationRepository_MembersInjector implements a<NotificationRepository> {
  private final od.a<uc.a> disposableProvider;

  public NotificationRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<NotificationRepository> create(
      od.a<uc.a> disposableProvider) {
    return new NotificationRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(NotificationRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
