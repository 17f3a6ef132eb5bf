/*
 * Pairs the receiving side of a device-orientation listener with a lookup that returns either a
 * local listener or a proxy over a remote binder, both keyed by the same descriptor.
 */
package location.internal;

import android.os.IBinder;
import android.os.IInterface;

import locationapi.DeviceOrientationListener;

/**
 * Binder side of a device-orientation listener, and the lookup that turns a binder back into one.
 */
abstract class DeviceOrientationListenerStub extends InterfaceStub implements DeviceOrientationListener {
	private static final String DESCRIPTOR = "com.google.android.gms.location.IDeviceOrientationListener";

	DeviceOrientationListenerStub() {
		super(DESCRIPTOR);
	}

	/**
	 * The listener itself for a binder of this process, otherwise a proxy over the binder.
	 */
	static DeviceOrientationListener asInterface(IBinder binder) {
		IInterface local = binder.queryLocalInterface(DESCRIPTOR);
		// queryLocalInterface returns an object only for a binder in this process registered under
		// the descriptor; anything else is wrapped.
		return local instanceof DeviceOrientationListener ? (DeviceOrientationListener) local : new Proxy(binder);
	}

	private static final class Proxy extends InterfaceProxy implements DeviceOrientationListener {
		Proxy(IBinder binder) {
			super(binder, DESCRIPTOR);
		}
	}
}
