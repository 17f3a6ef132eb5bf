/*
 * Constructs a NetworkChecker and a ResourceProvider from the given Context, creating a new object
 * on every call; neither method keeps any state.
 */
package app.di2;

import android.content.Context;

import com.evrivo.glamera.utils.NetworkChecker;
import com.evrivo.glamera.utils.ResourceProvider;

public class UtilsModule {

    // Utils: provide DeviceInfo
    NetworkChecker createDeviceInfo(Context context) {
        return new NetworkChecker(context);
    }

    // Utils: provide Resource
    ResourceProvider createAppUtils(Context context) {
        return new ResourceProvider(context);
    }
}
