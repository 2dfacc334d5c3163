package unnamed;

import android.os.Build;

/** Stands in for the Play-services platform version checks (not rebuilt). */
final class SdkVersions {
	static boolean isAtLeastKitKat() {
		return Build.VERSION.SDK_INT >= 19;
	}

	static boolean isAtLeastLollipop() {
		return Build.VERSION.SDK_INT >= 21;
	}

	static boolean isAtLeastO() {
		return Build.VERSION.SDK_INT >= 26;
	}
}
