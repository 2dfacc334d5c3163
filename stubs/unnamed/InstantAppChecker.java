package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

/** Stands in for the Play-services instant-app check (not rebuilt); instant apps exist from Android O. */
final class InstantAppChecker {
	@TargetApi(26)
	static boolean isInstantApp(Context context) {
		return SdkVersions.isAtLeastO() && context.getPackageManager().isInstantApp();
	}
}
