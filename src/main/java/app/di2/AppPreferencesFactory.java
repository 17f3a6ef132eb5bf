package app.di2;

import android.content.SharedPreferences;

import com.evrivo.glamera.data.local.prefs.AppPreferences;
import com.evrivo.glamera.utils.ResourceProvider;

/**
 * Factory for AppPreferences; the two SharedPreferences providers must be given in settings then
 * session order, since both have the same type.
 */
public final class AppPreferencesFactory implements oc.d_2<AppPreferences> {
    private final PreferencesModule module;

    private final od.a<SharedPreferences> settingsProvider;

    private final od.a<SharedPreferences> sessionProvider;

    private final od.a<ResourceProvider> utilsProvider;

    public AppPreferencesFactory(PreferencesModule module,
                                 od.a<SharedPreferences> settingsProvider,
            od.a<SharedPreferences> sessionProvider, od.a<ResourceProvider> utilsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public AppPreferences get() {
        // Argument order matters: settings first, session second, matching createAppPreferences;
        // swapping them compiles but mixes the files.
        return proxyCreateAppPreferences(module, settingsProvider.get(), sessionProvider.get(), utilsProvider.get());
    }

    public static AppPreferencesFactory create(PreferencesModule module,
                                               od.a<SharedPreferences> settingsProvider,
            od.a<SharedPreferences> sessionProvider, od.a<ResourceProvider> utilsProvider) {
        return new AppPreferencesFactory(module, settingsProvider, sessionProvider, utilsProvider);
    }

    public static AppPreferences proxyCreateAppPreferences(PreferencesModule instance,
                                                           SharedPreferences appSettings,
            SharedPreferences userSession, ResourceProvider utils) {
        // The module result is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.createAppPreferences(appSettings, userSession, utils));
    }
}
