package app.di2;

import com.evrivo.glamera.utils.ResourceProvider;

import s9.b_2;

/**
 * Factory for the helper, built from the Context held by ResourceProvider.
 */
public final class HelperFactory implements oc.d_2<b_2> {
  private final HttpModule module;

  private final od.a<ResourceProvider> utilsProvider;

  public HelperFactory(HttpModule module, od.a<ResourceProvider> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public b_2 get() {
    return proxyProvideHelper(module, utilsProvider.get());
  }

  public static HelperFactory create(HttpModule module, od.a<ResourceProvider> utilsProvider) {
    return new HelperFactory(module, utilsProvider);
  }

  public static b_2 proxyProvideHelper(HttpModule instance, ResourceProvider utils) {
    // The helper is passed through oc.h_2.e before being returned.
    return oc.h_2.e(instance.provideHelper(utils));
  }
}
