package app.di2;

import rf.u_2;
import te.b0_2;

/**
 * Factory for retrofit; the HTTP client is resolved from its provider on each get.
 */
public final class RetrofitFactory implements oc.d_2<u_2> {
  private final RetrofitModule module;

  private final od.a<b0_2> okHttpProvider;

  public RetrofitFactory(RetrofitModule module, od.a<b0_2> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public u_2 get() {
    // Every get builds a new retrofit around the client returned at that moment.
    return proxyProvideRetrofit(module, okHttpProvider.get());
  }

  public static RetrofitFactory create(RetrofitModule module, od.a<b0_2> okHttpProvider) {
    return new RetrofitFactory(module, okHttpProvider);
  }

  public static u_2 proxyProvideRetrofit(RetrofitModule instance, b0_2 okHttpClient) {
    // The module result is passed through oc.h_2.e before being returned.
    return oc.h_2.e(instance.provideRetrofit(okHttpClient));
  }
}
