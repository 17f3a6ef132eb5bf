package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Factory for the app settings file; it shares the SharedPreferences type with the session
 * factory.
 */
public final class AppSettingsPrefsFactory implements oc.d_2<SharedPreferences> {
    private final PreferencesModule module;

    private final od.a<Context> contextProvider;

    public AppSettingsPrefsFactory(PreferencesModule module, od.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // Context is resolved at get time and used to open the app settings file.
        return proxyProvideAppSettings(module, contextProvider.get());
    }

    public static AppSettingsPrefsFactory create(PreferencesModule module,
            od.a<Context> contextProvider) {
        return new AppSettingsPrefsFactory(module, contextProvider);
    }

    public static SharedPreferences proxyProvideAppSettings(PreferencesModule instance,
                                                            Context context) {
        // The module result is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.provideAppSettings(context));
    }
}
