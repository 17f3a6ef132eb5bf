package com.evrivo.glamera.data.repo;

import common.types.a;

/**
 * Injects only the inherited disposable into a BookingRepository built elsewhere; the services and
 * preferences come through its constructor.
 */
public final class BookingRepository_MembersInjector implements a<BookingRepository> {
  private final od.a<uc.a> disposableProvider;

  public BookingRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<BookingRepository> create(od.a<uc.a> disposableProvider) {
    return new BookingRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(BookingRepository instance) {
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
