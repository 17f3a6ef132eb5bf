/*
 * Listener binder type held in the registry's pendingCallbacks map and sent in its removal
 * requests.
 */
package location.internal;

final class LocationCallbackAdapter extends DeviceOrientationListenerStub {
}
