package locationapi;

import android.os.IInterface;

/**
 * Binder interface of a device-orientation listener; location.internal.DeviceOrientationListenerStub
 * implements it in process.
 */
public interface DeviceOrientationListener extends IInterface {
}
