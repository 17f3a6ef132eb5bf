package com.evrivo.glamera.data.repo;

import common.types.a;

public final class CreateBookingRepository_MembersInjector implements a<CreateBookingRepository> {
  private final od.a<uc.a> disposableProvider;

  public CreateBookingRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<CreateBookingRepository> create(od.a<uc.a> disposableProvider) {
    return new CreateBookingRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(CreateBookingRepository instance) {
    // Sets only the inherited disposable field on an existing instance.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
