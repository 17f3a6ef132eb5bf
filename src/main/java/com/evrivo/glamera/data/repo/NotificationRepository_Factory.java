package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.NotificationServices;

import oc.d_2;

import od.a;

/**
 * Creates NotificationRepository instances. Each get() builds a new repository and injects its
 * disposable.
 */
public final class NotificationRepository_Factory implements d_2<NotificationRepository> {
  private final a<NotificationServices> notificationServicesProvider;

  private final a<AppPreferences> appPreferencesProvider;

  private final a<uc.a> disposableProvider;

  public NotificationRepository_Factory(a<NotificationServices> notificationServicesProvider,
      a<AppPreferences> appPreferencesProvider,
      a<uc.a> disposableProvider) {
    this.notificationServicesProvider = notificationServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public NotificationRepository get() {
    // The disposable is not a constructor argument, so it must be injected before getNotification
    // is called.
    NotificationRepository instance = newInstance(notificationServicesProvider.get(), appPreferencesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static NotificationRepository_Factory create(
      a<NotificationServices> notificationServicesProvider,
      a<AppPreferences> appPreferencesProvider,
      a<uc.a> disposableProvider) {
    return new NotificationRepository_Factory(notificationServicesProvider, appPreferencesProvider, disposableProvider);
  }

  /**
   * Creates the repository without injecting the disposable. The caller is responsible for that
   * step.
   */
  public static NotificationRepository newInstance(NotificationServices notificationServices,
      AppPreferences appPreferences) {
    return new NotificationRepository(notificationServices, appPreferences);
  }
}
