/*
 * Produces the OkHttpClient by resolving the header interceptor, the logging interceptor and the
 * Chuck interceptor from their providers and passing them to HttpModule.provideOkHttpClient. Every
 * get() resolves all three providers and builds a new client. RetrofitFactory calls this factory
 * through its OkHttp provider, so each Retrofit built there asks for a client in turn.
 */
package app.di2;

import com.readystatesoftware.chuck.ChuckInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggerProvider;

  private final Provider<ChuckInterceptor> helperProvider;

  /**
   * The three providers are positional and differently typed; their order here and in create
   * matches the argument order of provideOkHttpClient: interceptor, logger, helper.
   */
  public OkHttpClientFactory(HttpModule module, Provider<Interceptor> interceptorProvider,
      Provider<HttpLoggingInterceptor> loggerProvider, Provider<ChuckInterceptor> helperProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module, interceptorProvider.get(), loggerProvider.get(), helperProvider.get());
  }

  public static OkHttpClientFactory create(HttpModule module, Provider<Interceptor> interceptorProvider,
      Provider<HttpLoggingInterceptor> loggerProvider, Provider<ChuckInterceptor> helperProvider) {
    return new OkHttpClientFactory(module, interceptorProvider, loggerProvider, helperProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance, Interceptor mInterceptor,
      HttpLoggingInterceptor loggingInterceptor, ChuckInterceptor help) {
    // The built client is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(mInterceptor, loggingInterceptor, help));
  }
}
