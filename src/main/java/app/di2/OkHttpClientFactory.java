package app.di2;

import s9.b_2;
import te.b0_2;
import te.y_2;

/**
 * Factory for the HTTP client; all three dependencies are resolved on every get.
 */
public final class OkHttpClientFactory implements oc.d_2<b0_2> {
  private final HttpModule module;

  private final od.a<y_2> interceptorProvider;

  private final od.a<gf.a> loggerProvider;

  private final od.a<b_2> helperProvider;

  public OkHttpClientFactory(HttpModule module, od.a<y_2> interceptorProvider,
      od.a<gf.a> loggerProvider, od.a<b_2> helperProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public b0_2 get() {
    // Each get builds a brand new client from freshly provided interceptor, logger and helper.
    return proxyProvideOkHttpClient(module, interceptorProvider.get(), loggerProvider.get(), helperProvider.get());
  }

  public static OkHttpClientFactory create(HttpModule module, od.a<y_2> interceptorProvider,
      od.a<gf.a> loggerProvider, od.a<b_2> helperProvider) {
    return new OkHttpClientFactory(module, interceptorProvider, loggerProvider, helperProvider);
  }

  public static b0_2 proxyProvideOkHttpClient(HttpModule instance, y_2 mInterceptor,
      gf.a loggingInterceptor, b_2 help) {
    // The built client is passed through oc.h_2.e before being returned.
    return oc.h_2.e(instance.provideOkHttpClient(mInterceptor, loggingInterceptor, help));
  }
}
