/*
 * Supplies the SharedPreferences store for app settings: get() takes the Context from
 * contextProvider, and the module opens the private "PREF_APP_SETTINGS" file with it.
 * SessionPrefsFactory returns the same type from the same module, so the two are interchangeable
 * by type, and mixing up which factory serves which dependency would swap the two files.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppSettingsPrefsFactory implements Factory<SharedPreferences> {
    private final PreferencesModule module;

    private final Provider<Context> contextProvider;

    public AppSettingsPrefsFactory(PreferencesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return proxyProvideAppSettings(module, contextProvider.get());
    }

    public static AppSettingsPrefsFactory create(PreferencesModule module,
            Provider<Context> contextProvider) {
        return new AppSettingsPrefsFactory(module, contextProvider);
    }

    public static SharedPreferences proxyProvideAppSettings(PreferencesModule instance,
                                                            Context context) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideAppSettings(context));
    }
}
