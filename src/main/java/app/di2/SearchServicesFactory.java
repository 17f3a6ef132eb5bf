package app.di2;

import com.evrivo.glamera.data.remote.SearchServices;

import rf.u_2;

/**
 * Factory for SearchServices; the retrofit instance is pulled from its provider on each get.
 */
public final class SearchServicesFactory implements oc.d_2<SearchServices> {
  private final ServicesModule module;

  private final od.a<u_2> retrofitProvider;

  public SearchServicesFactory(ServicesModule module, od.a<u_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchServices get() {
    return proxyProvideSearchServices(module, retrofitProvider.get());
  }

  public static SearchServicesFactory create(ServicesModule module,
      od.a<u_2> retrofitProvider) {
    return new SearchServicesFactory(module, retrofitProvider);
  }

  public static SearchServices proxyProvideSearchServices(ServicesModule instance,
      u_2 retrofit) {
    // The module result is passed through oc.h_2.e before being returned.
    return oc.h_2.e(instance.provideSearchServices(retrofit));
  }
}
