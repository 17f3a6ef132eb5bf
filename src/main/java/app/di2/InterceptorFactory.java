package app.di2;

import com.evrivo.glamera.data.local.prefs.AppPreferences;

import te.y_2;

/**
 * Factory for the header interceptor bound to the provided AppPreferences.
 */
public final class InterceptorFactory implements oc.d_2<y_2> {
  private final HttpModule module;

  private final od.a<AppPreferences> preferencesProvider;

  public InterceptorFactory(HttpModule module, od.a<AppPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public y_2 get() {
    // Preferences are resolved at get time and captured by the returned interceptor.
    return proxyProvideInterceptor(module, preferencesProvider.get());
  }

  public static InterceptorFactory create(HttpModule module,
      od.a<AppPreferences> preferencesProvider) {
    return new InterceptorFactory(module, preferencesProvider);
  }

  public static y_2 proxyProvideInterceptor(HttpModule instance, AppPreferences preferences) {
    // The module result is passed through oc.h_2.e before being returned.
    return oc.h_2.e(instance.provideInterceptor(preferences));
  }
}
