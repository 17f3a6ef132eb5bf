/*
 * Supplies ExploreRepository instances for dependency injection. get() builds one from the
 * services provider through newInstance, then sets the inherited disposable field via
 * BaseRepository_MembersInjector, since the constructor takes only the services.
 */
package com.evrivo.glamera.data.repo;

import com.evrivo.glamera.data.remote.ExploreServices;
import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class ExploreRepository_Factory implements Factory<ExploreRepository> {
  private final Provider<ExploreServices> exploreServicesProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ExploreRepository_Factory(Provider<ExploreServices> exploreServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.exploreServicesProvider = exploreServicesProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ExploreRepository get() {
    ExploreRepository instance = newInstance(exploreServicesProvider.get());
    // Field injection comes after construction, so the constructor cannot rely on the disposable.
    BaseRepository_MembersInjector.injectDisposable(instance, disposableProvider.get());
    return instance;
  }

  public static ExploreRepository_Factory create(Provider<ExploreServices> exploreServicesProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ExploreRepository_Factory(exploreServicesProvider, disposableProvider);
  }

  /**
   * Runs the constructor alone, leaving the disposable field uninjected.
   */
  public static ExploreRepository newInstance(ExploreServices exploreServices) {
    return new ExploreRepository(exploreServices);
  }
}
