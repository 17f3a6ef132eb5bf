/*
 * Picks the looper that callbacks run on and falls back to the calling thread's own looper.
 */
package location.internal;

import android.os.Looper;

final class LooperHelper {
	/**
	 * The given looper, or the calling thread's looper when none is given.
	 */
	static Looper resolve(Looper looper) {
		// Looper.myLooper() returns null on a thread without a looper, so the result can be null.
		return looper != null ? looper : Looper.myLooper();
	}
}
