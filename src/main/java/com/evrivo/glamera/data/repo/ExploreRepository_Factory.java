package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.remote.ExploreServices;

import oc.d_2;

import od.a;

public final class ExploreRepository_Factory implements d_2<ExploreRepository> {
  private final a<ExploreServices> exploreServicesProvider;

  private final a<uc.a> disposableProvider;

  public ExploreRepository_Factory(a<ExploreServices> exploreServicesProvider,
      a<uc.a> disposableProvider) {
    this.exploreServicesProvider = exploreServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ExploreRepository get() {
    // The disposable is injected after construction, as the constructor takes only the services.
    ExploreRepository instance = newInstance(exploreServicesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static ExploreRepository_Factory create(a<ExploreServices> exploreServicesProvider,
      a<uc.a> disposableProvider) {
    return new ExploreRepository_Factory(exploreServicesProvider, disposableProvider);
  }

  /**
   * Does not set the disposable; callers must inject it before use.
   */
  public static ExploreRepository newInstance(ExploreServices exploreServices) {
    return new ExploreRepository(exploreServices);
  }
}
