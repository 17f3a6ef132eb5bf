/*
 * Builds SearchRepository instances for the dependency injector. get() calls get() on each of the
 * four providers, constructs the repository from the three service interfaces, and only then
 * passes the CompositeDisposable to BaseRepository_MembersInjector.injectDisposable. That order is
 * needed because the constructor does not take the disposable, while every public repository
 * method adds its subscription to it. The static create and newInstance methods build the factory,
 * or a repository without the disposable step.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.remote.GeneralServices;
import com.evrivo.glamera.data.remote.ProviderServices;
import com.evrivo.glamera.data.remote.SearchServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<GeneralServices> generalServicesProvider;

  private final Provider<SearchServices> searchServicesProvider;

  private final Provider<ProviderServices> providerServicesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SearchRepository_Factory(
      Provider<GeneralServices> generalServicesProvider,
      Provider<SearchServices> searchServicesProvider,
      Provider<ProviderServices> providerServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.generalServicesProvider = generalServicesProvider;
    this.searchServicesProvider = searchServicesProvider;
    this.providerServicesProvider = providerServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SearchRepository get() {
    SearchRepository instance = newInstance(generalServicesProvider.get(), searchServicesProvider.get(), providerServicesProvider.get());
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static SearchRepository_Factory create(
      Provider<GeneralServices> generalServicesProvider,
      Provider<SearchServices> searchServicesProvider,
      Provider<ProviderServices> providerServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SearchRepository_Factory(generalServicesProvider, searchServicesProvider, providerServicesProvider, disposableProvider);
  }

  public static SearchRepository newInstance(GeneralServices generalServices,
      SearchServices searchServices, ProviderServices providerServices) {
    return new SearchRepository(generalServices, searchServices, providerServices);
  }
}
