package com.evrivo.glamera.data.repo;

import common.types.a;

public final class ConsultationsRepository_MembersInjector implements a<ConsultationsRepository> {
  private final od.a<uc.a> disposableProvider;

  public ConsultationsRepository_MembersInjector(od.a<uc.a> disposableProvider) {
    this.disposableProvider = disposableProvider;
  }

  public static a<ConsultationsRepository> create(od.a<uc.a> disposableProvider) {
    return new ConsultationsRepository_MembersInjector(disposableProvider);
  }

  @Override
  public void injectMembers(ConsultationsRepository instance) {
    // Only sets the inherited disposable field; constructor arguments are supplied separately by
    // the factory.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
  }
}
