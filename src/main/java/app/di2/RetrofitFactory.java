/*
 * Builds Retrofit from the OkHttpClient supplied by okHttpProvider, delegating to RetrofitModule
 * through the static proxy. The service factories here take Retrofit from a provider, so a
 * Retrofit built here carries the client, base URL and converters into each interface created from
 * it.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public RetrofitFactory(RetrofitModule module, Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit(module, okHttpProvider.get());
  }

  public static RetrofitFactory create(RetrofitModule module, Provider<OkHttpClient> okHttpProvider) {
    return new RetrofitFactory(module, okHttpProvider);
  }

  public static Retrofit proxyProvideRetrofit(RetrofitModule instance, OkHttpClient okHttpClient) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient));
  }
}
