package unnamed;

import android.content.Context;

/** Stands in for the mobile-ads SDK's mediation renderer: mediation is not rebuilt, so it reports no ad. */
final class MediationAdRenderer implements AdRenderer {
	private final DirectAdRenderer noAd;

	MediationAdRenderer(Context context, AdRequestParams params, MediationConfig config, AdResultListener listener, LatencyTracker tracker, AdWebView webView) {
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
