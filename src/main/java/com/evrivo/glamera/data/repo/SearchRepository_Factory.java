package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;

import oc.d_2;

/**
 * Builds SearchRepository from the three service providers, then sets the disposable through field
 * injection, since the constructor does not take it.
 */
public final class SearchRepository_Factory implements d_2<SearchRepository> {
  private final od.a<GeneralServices> generalServicesProvider;

  private final od.a<SearchServices> searchServicesProvider;

  private final od.a<ProviderServices> providerServicesProvider;

  private final od.a<uc.a> disposableProvider;

  public SearchRepository_Factory(
      od.a<GeneralServices> generalServicesProvider,
      od.a<SearchServices> searchServicesProvider,
      od.a<ProviderServices> providerServicesProvider,
      od.a<uc.a> disposableProvider) {
    this.generalServicesProvider = generalServicesProvider;
    this.searchServicesProvider = searchServicesProvider;
    this.providerServicesProvider = providerServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SearchRepository get() {
    // The disposable must be injected before any repository method runs, because every call adds
    // its subscription to it.
    SearchRepository instance = newInstance(generalServicesProvider.get(), searchServicesProvider.get(), providerServicesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  /**
   * Static creator that takes the same four providers as the constructor.
   */
  public static SearchRepository_Factory create(
      od.a<GeneralServices> generalServicesProvider,
      od.a<SearchServices> searchServicesProvider,
      od.a<ProviderServices> providerServicesProvider,
      od.a<uc.a> disposableProvider) {
    return new SearchRepository_Factory(generalServicesProvider, searchServicesProvider, providerServicesProvider, disposableProvider);
  }

  public static SearchRepository newInstance(GeneralServices generalServices,
      SearchServices searchServices, ProviderServices providerServices) {
    return new SearchRepository(generalServices, searchServices, providerServices);
  }
}
