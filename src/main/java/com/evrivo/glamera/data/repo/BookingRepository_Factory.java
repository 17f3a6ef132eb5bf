package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.BookingDetailsServices;

import oc.d_2;

import od.a;

/**
 * Builds a BookingRepository from the services and preferences providers, then injects the
 * inherited disposable, which is not a constructor argument.
 */
public final class BookingRepository_Factory implements d_2<BookingRepository> {
  private final a<BookingDetailsServices> bookingServicesProvider;

  private final a<AppPreferences> appPreferencesProvider;

  private final a<uc.a> disposableProvider;

  public BookingRepository_Factory(a<BookingDetailsServices> bookingServicesProvider,
      a<AppPreferences> appPreferencesProvider, a<uc.a> disposableProvider) {
    this.bookingServicesProvider = bookingServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BookingRepository get() {
    // A new repository comes from each call; the disposable is set before it is returned because
    // every booking call depends on it.
    BookingRepository instance = newInstance(bookingServicesProvider.get(), appPreferencesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static BookingRepository_Factory create(a<BookingDetailsServices> bookingServicesProvider,
      a<AppPreferences> appPreferencesProvider, a<uc.a> disposableProvider) {
    return new BookingRepository_Factory(bookingServicesProvider, appPreferencesProvider, disposableProvider);
  }

  /**
   * Constructor arguments are passed in the same order, services first and preferences second.
   */
  public static BookingRepository newInstance(BookingDetailsServices bookingServices,
      AppPreferences appPreferences) {
    return new BookingRepository(bookingServices, appPreferences);
  }
}
