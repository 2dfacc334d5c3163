package unnamed;

import android.os.Looper;

/** Stands in for the mobile-ads SDK's thread check: throws when called off the main thread. */
final class ThreadAssert {
	static void checkMainThread(String message) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException(message);
		}
	}
}
