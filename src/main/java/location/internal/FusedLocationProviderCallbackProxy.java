package location.internal;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends InterfaceProxy implements FusedLocationProviderCallback {
	FusedLocationProviderCallbackProxy(IBinder paramIBinder) {
		// Descriptor must match FusedLocationProviderCallbackStub, whose onTransact enforces it.
		super(paramIBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}
}
