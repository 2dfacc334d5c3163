package unnamed;

import android.content.Context;

/** Stands in for the mobile-ads SDK's native-ad renderer: native ads are not rebuilt, so it reports no ad. */
final class NativeAdRenderer implements AdRenderer {
	private final DirectAdRenderer noAd;

	NativeAdRenderer(Context context, NativeAdManager manager, AdRequestParams params, AdEnvironment environment, AdResultListener listener, LatencyTracker tracker) {
		noAd = new DirectAdRenderer(params, listener);
	}

	@Override
	public Object render() {
		return noAd.render();
	}

	@Override
	public void cancel() {
		noAd.cancel();
	}
}
