/*
 * Makes sure the Firebase SDK is running for the context before returning a marker instance.
 * Builder.build is the only way to get an instance, and once a FirebaseApp exists, later builds
 * skip initialisation.
 */
package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Starts the Firebase SDK (used for push messages) when it is not running yet.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SdkInitializer build() {
            // The check matters because initialising the default FirebaseApp a second time throws
            // IllegalStateException.
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context);
            }
            return new SdkInitializer();
        }
    }
}
