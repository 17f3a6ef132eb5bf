package app.di2;

import android.content.Context;

import com.evrivo.glamera.utils.ResourceProvider;

/**
 * Factory that builds a ResourceProvider from the module, resolving the Context lazily on each
 * get.
 */
public final class AppUtilsFactory implements oc.d_2<ResourceProvider> {
    private final UtilsModule module;

    private final od.a<Context> contextProvider;

    public AppUtilsFactory(UtilsModule module, od.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ResourceProvider get() {
        // The Context is fetched from its provider at call time, so each get may see a fresh
        // value.
        return proxyCreateAppUtils(module, contextProvider.get());
    }

    public static AppUtilsFactory create(UtilsModule module, od.a<Context> contextProvider) {
        return new AppUtilsFactory(module, contextProvider);
    }

    public static ResourceProvider proxyCreateAppUtils(UtilsModule instance, Context context) {
        // The module result is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.createAppUtils(context));
    }
}
