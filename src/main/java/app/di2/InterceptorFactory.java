/*
 * Supplies the header-adding interceptor. get() takes the AppPreferences from preferencesProvider,
 * and HttpModule wraps it in a lambda interceptor. The preferences object is captured rather than
 * read here, so the factory only needs it to exist; values are read per request inside HttpModule.
 */
package app.di2;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class InterceptorFactory implements Factory<Interceptor> {
  private final HttpModule module;

  private final Provider<AppPreferences> preferencesProvider;

  public InterceptorFactory(HttpModule module, Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Interceptor get() {
    return proxyProvideInterceptor(module, preferencesProvider.get());
  }

  public static InterceptorFactory create(HttpModule module,
      Provider<AppPreferences> preferencesProvider) {
    return new InterceptorFactory(module, preferencesProvider);
  }

  public static Interceptor proxyProvideInterceptor(HttpModule instance, AppPreferences preferences) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(preferences));
  }
}
