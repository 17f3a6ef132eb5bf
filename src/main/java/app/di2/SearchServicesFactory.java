/*
 * Supplies the SearchServices API interface. get() takes the current Retrofit from
 * retrofitProvider and hands it to the static proxy, which has ServicesModule create the interface
 * and checks the result for null. Since nothing is cached, each call yields a fresh proxy backed
 * by the same Retrofit configuration.
 */
package app.di2;

import com.evrivo.glamera.data.remote.SearchServices;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SearchServicesFactory implements Factory<SearchServices> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SearchServicesFactory(ServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchServices get() {
    return proxyProvideSearchServices(module, retrofitProvider.get());
  }

  public static SearchServicesFactory create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SearchServicesFactory(module, retrofitProvider);
  }

  public static SearchServices proxyProvideSearchServices(ServicesModule instance,
      Retrofit retrofit) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchServices(retrofit));
  }
}
