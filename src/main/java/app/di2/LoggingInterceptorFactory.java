package app.di2;

/**
 * Factory for the body level logging interceptor; it needs no other dependency.
 */
public final class LoggingInterceptorFactory implements oc.d_2<gf.a> {
  private final HttpModule module;

  public LoggingInterceptorFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public gf.a get() {
    return proxyProvideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(HttpModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static gf.a proxyProvideLoggingInterceptor(HttpModule instance) {
    // The interceptor is passed through oc.h_2.e before being returned.
    return oc.h_2.e(instance.provideLoggingInterceptor());
  }
}
