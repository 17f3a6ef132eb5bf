/*
 * Dagger factory that builds a BookingRepository from a BookingDetailsServices and an
 * AppPreferences. It then sets the repository's inherited CompositeDisposable through
 * BaseRepository_MembersInjector. Each get() asks all three providers again and returns a new
 * repository.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.data.remote.BookingDetailsServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class BookingRepository_Factory implements Factory<BookingRepository> {
  private final Provider<BookingDetailsServices> bookingServicesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public BookingRepository_Factory(Provider<BookingDetailsServices> bookingServicesProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<CompositeDisposable> disposableProvider) {
    this.bookingServicesProvider = bookingServicesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public BookingRepository get() {
    // Constructor arguments come first and the disposable is written afterwards, so the repository
    // must not use it during construction.
    BookingRepository instance = newInstance(bookingServicesProvider.get(), appPreferencesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static BookingRepository_Factory create(Provider<BookingDetailsServices> bookingServicesProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<CompositeDisposable> disposableProvider) {
    return new BookingRepository_Factory(bookingServicesProvider, appPreferencesProvider, disposableProvider);
  }

  /**
   * Builds without the disposable; whoever calls this directly has to inject one before the first
   * request, since every request method adds its subscription to it.
   */
  public static BookingRepository newInstance(BookingDetailsServices bookingServices,
      AppPreferences appPreferences) {
    return new BookingRepository(bookingServices, appPreferences);
  }
}
