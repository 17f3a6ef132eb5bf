/*
 * Reads the stored language from a private preference file and makes contexts use it: applyLocale
 * wraps a base context in a configuration context, updateConfiguration rewrites a context's own
 * resources, and both also set the default locale. LocalizedActivity saves the choice and calls
 * applyLocale when attaching its base context.
 */
package localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language the user picked (stored in its own preference file) to the application's
 * contexts. Without a stored choice the device language is kept.
 */
public class ContextDelegate {

    private static final String PREFS_NAME = "localization";

    private static final String KEY_LANGUAGE = "language";

    public Context wrap(Context base) {
        return applyLocale(base);
    }

    /**
     * The application context keeps its identity (libraries cast it to Application): its own
     * configuration is updated instead of wrapping it.
     */
    public Context wrapApplicationContext(Context applicationContext) {
        if (!hasLanguage(applicationContext, getLocale(applicationContext))) {
            updateConfiguration(applicationContext);
        }
        return applicationContext;
    }

    /**
     * Puts the chosen language back after the system has applied a new configuration.
     */
    public void updateConfiguration(Context context) {
        Locale locale = getLocale(context);
        // Set before the resources so code reading the default locale agrees with them.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    static Locale getLocale(Context context) {
        String language = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        // Only the language code is stored, so the locale has no country; with nothing stored the
        // current default is kept.
        return language == null ? Locale.getDefault() : new Locale(language);
    }

    static void saveLanguage(Context context, String language) {
        // apply writes in the background, but the in-memory preferences change at once, so
        // getLocale sees the new language immediately.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * A context already in the chosen language is returned as it is.
     */
    static Context applyLocale(Context context) {
        Locale locale = getLocale(context);
        // Runs even when the context already matches, keeping the default locale in step with the
        // stored choice.
        Locale.setDefault(locale);
        if (hasLanguage(context, locale)) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    private static boolean hasLanguage(Context context, Locale locale) {
        // Compares only the language of the first configured locale, so English for the US and for
        // Britain count as the same.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().equals(locale.getLanguage());
    }
}
