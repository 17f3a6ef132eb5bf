/*
 * Produces a NetworkChecker by passing the Context from contextProvider to
 * UtilsModule.createDeviceInfo, which constructs a new one on each call. AppUtilsFactory takes its
 * Context from the same kind of provider, so both objects are built from whatever Context the
 * provider returns when get() runs.
 */
package app.di2;

import android.content.Context;

import com.evrivo.glamera.utils.NetworkChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<NetworkChecker> {
    private final UtilsModule module;

    private final Provider<Context> contextProvider;

    public DeviceInfoFactory(UtilsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkChecker get() {
        return proxyCreateDeviceInfo(module, contextProvider.get());
    }

    public static DeviceInfoFactory create(UtilsModule module, Provider<Context> contextProvider) {
        return new DeviceInfoFactory(module, contextProvider);
    }

    public static NetworkChecker proxyCreateDeviceInfo(UtilsModule instance, Context context) {
        // The module result is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.createDeviceInfo(context));
    }
}
