/*
 * Builds the Chuck HTTP inspection interceptor. get() takes a ResourceProvider from utilsProvider,
 * and the module constructs a ChuckInterceptor from that provider's Context. Each get() creates a
 * new interceptor; OkHttpClientFactory asks for one through its helper provider whenever it builds
 * a client.
 */
package app.di2;

import com.evrivo.glamera.utils.ResourceProvider;
import com.readystatesoftware.chuck.ChuckInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelperFactory implements Factory<ChuckInterceptor> {
  private final HttpModule module;

  private final Provider<ResourceProvider> utilsProvider;

  public HelperFactory(HttpModule module, Provider<ResourceProvider> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public ChuckInterceptor get() {
    return proxyProvideHelper(module, utilsProvider.get());
  }

  public static HelperFactory create(HttpModule module, Provider<ResourceProvider> utilsProvider) {
    return new HelperFactory(module, utilsProvider);
  }

  public static ChuckInterceptor proxyProvideHelper(HttpModule instance, ResourceProvider utils) {
    // The helper is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideHelper(utils));
  }
}
