package unnamed;

import android.content.Context;

/**
 * The app's ad settings: the global ad switch the screens check, the ad-unit id to use, and the ads
 * SDK's config flags.
 */
public class AdConfig {
	public static boolean adsEnabled = true;

	/** The ad-unit id stored under the key handed in is used as given; none gives "". */
	public static String getAdUnitId(Context context, String key) {
		return key == null ? "" : key;
	}

	static ConfigFlags flags() {
		return new ConfigFlags();
	}
}
