package app.di2;

import android.content.Context;

import com.evrivo.glamera.utils.NetworkChecker;

/**
 * Factory for NetworkChecker, exposed under the DeviceInfo name used by the module.
 */
public final class DeviceInfoFactory implements oc.d_2<NetworkChecker> {
    private final UtilsModule module;

    private final od.a<Context> contextProvider;

    public DeviceInfoFactory(UtilsModule module, od.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkChecker get() {
        // Context is fetched from its provider on each get.
        return proxyCreateDeviceInfo(module, contextProvider.get());
    }

    public static DeviceInfoFactory create(UtilsModule module, od.a<Context> contextProvider) {
        return new DeviceInfoFactory(module, contextProvider);
    }

    public static NetworkChecker proxyCreateDeviceInfo(UtilsModule instance, Context context) {
        // The module result is passed through oc.h_2.e before being returned.
        return oc.h_2.e(instance.createDeviceInfo(context));
    }
}
