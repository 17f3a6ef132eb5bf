/*
 * Assembles the app's preferences object from two SharedPreferences stores and a ResourceProvider,
 * each taken from its own provider when get() runs. It then delegates to
 * PreferencesModule.createAppPreferences through the static proxy. Nothing is cached: every get()
 * pulls all three providers again and builds a new AppPreferences.
 */
package app.di2;

import android.content.SharedPreferences;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.utils.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
    private final PreferencesModule module;

    /**
     * settingsProvider and sessionProvider have the same type, so swapping them in the constructor
     * or in create still compiles but puts the session store where the settings store is expected;
     * callers must keep the settings, session, utils order.
     */
    private final Provider<SharedPreferences> settingsProvider;

    private final Provider<SharedPreferences> sessionProvider;

    private final Provider<ResourceProvider> utilsProvider;

    public AppPreferencesFactory(PreferencesModule module,
                                 Provider<SharedPreferences> settingsProvider,
            Provider<SharedPreferences> sessionProvider, Provider<ResourceProvider> utilsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public AppPreferences get() {
        return proxyCreateAppPreferences(module, settingsProvider.get(), sessionProvider.get(), utilsProvider.get());
    }

    public static AppPreferencesFactory create(PreferencesModule module,
                                               Provider<SharedPreferences> settingsProvider,
            Provider<SharedPreferences> sessionProvider, Provider<ResourceProvider> utilsProvider) {
        return new AppPreferencesFactory(module, settingsProvider, sessionProvider, utilsProvider);
    }

    public static AppPreferences proxyCreateAppPreferences(PreferencesModule instance,
                                                           SharedPreferences appSettings,
            SharedPreferences userSession, ResourceProvider utils) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.createAppPreferences(appSettings, userSession, utils));
    }
}
