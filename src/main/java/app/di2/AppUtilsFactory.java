/*
 * Builds a ResourceProvider by passing the Context from contextProvider to
 * UtilsModule.createAppUtils, which constructs a new one on every call. Other factories here take
 * this ResourceProvider as input: HelperFactory uses its context for the Chuck interceptor, and
 * AppPreferencesFactory hands it to the preferences object.
 */
package app.di2;

import android.content.Context;

import com.evrivo.glamera.utils.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppUtilsFactory implements Factory<ResourceProvider> {
    private final UtilsModule module;

    private final Provider<Context> contextProvider;

    public AppUtilsFactory(UtilsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ResourceProvider get() {
        return proxyCreateAppUtils(module, contextProvider.get());
    }

    public static AppUtilsFactory create(UtilsModule module, Provider<Context> contextProvider) {
        return new AppUtilsFactory(module, contextProvider);
    }

    public static ResourceProvider proxyCreateAppUtils(UtilsModule instance, Context context) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.createAppUtils(context));
    }
}
