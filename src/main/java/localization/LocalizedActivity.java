/*
 * Attaches every activity to a context in the stored language, and switches language by saving the
 * choice and recreating.
 */
package localization;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * An activity shown in the language the user picked; changing the language recreates it.
 */
public abstract class LocalizedActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextDelegate.applyLocale(newBase));
    }

    public void setLanguage(String language) {
        // The same language does nothing, avoiding a needless recreate; recreate attaches a new
        // base context, which picks up the saved choice.
        if (!getCurrentLocale().getLanguage().equals(language)) {
            ContextDelegate.saveLanguage(this, language);
            recreate();
        }
    }

    public Locale getCurrentLocale() {
        return ContextDelegate.getLocale(this);
    }
}
