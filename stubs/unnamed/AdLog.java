package unnamed;

import android.util.Log;

/** Stands in for the mobile-ads SDK's logger: writes to the Android log under the tag "Ads". */
final class AdLog {
	private static final String TAG = "Ads";

	static void debug(String message) {
		Log.d(TAG, message);
	}

	static void info(String message) {
		Log.i(TAG, message);
	}

	static void warning(String message) {
		Log.w(TAG, message);
	}

	static void error(String message) {
		Log.e(TAG, message);
	}

	static void report(String message, Throwable error) {
		Log.e(TAG, message, error);
	}
}
