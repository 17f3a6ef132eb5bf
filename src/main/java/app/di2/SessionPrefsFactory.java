package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Factory for the session file; it shares the SharedPreferences type with the app settings
 * factory.
 */
public final class SessionPrefsFactory implements oc.d_2<SharedPreferences> {
    private final PreferencesModule module;

    private final od.a<Context> contextProvider;

    public SessionPrefsFactory(PreferencesModule module, od.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // Context is resolved at get time and used to open the user session file.
        return proxyProvideUserSession(module, contextProvider.get());
    }

    public static SessionPrefsFactory create(PreferencesModule module,
            od.a<Context> contextProvider) {
        return new SessionPrefsFactory(module, contextProvider);
    }

    public static SharedPreferences proxyProvideUserSession(PreferencesModule instance,
                                                            Context context) {
        // The module result is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.provideUserSession(context));
    }
}
