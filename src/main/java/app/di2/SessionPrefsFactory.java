/*
 * Supplies the session SharedPreferences store: get() takes the Context from contextProvider, and
 * the module opens the private "PREF_USER_SESSION" file with it. AppSettingsPrefsFactory returns
 * the same type from "PREF_APP_SETTINGS", so wiring the wrong factory to AppPreferencesFactory's
 * session provider would compile yet read and write the settings file.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionPrefsFactory implements Factory<SharedPreferences> {
    private final PreferencesModule module;

    private final Provider<Context> contextProvider;

    public SessionPrefsFactory(PreferencesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return proxyProvideUserSession(module, contextProvider.get());
    }

    public static SessionPrefsFactory create(PreferencesModule module,
            Provider<Context> contextProvider) {
        return new SessionPrefsFactory(module, contextProvider);
    }

    public static SharedPreferences proxyProvideUserSession(PreferencesModule instance,
                                                            Context context) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideUserSession(context));
    }
}
