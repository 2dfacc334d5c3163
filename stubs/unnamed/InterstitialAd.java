package unnamed;

import android.content.Context;

/**
 * Stands in for the mobile-ads SDK's InterstitialAd (ads are an outside service, not rebuilt): a load
 * is reported loaded at once, and show() closes at once, so the screens load the next one.
 */
public class InterstitialAd {
	private AdListener listener = new AdListener() { };
	private boolean loaded;

	public InterstitialAd(Context context) { }

	public void setAdUnitId(String adUnitId) { }

	public void setAdListener(AdListener listener) { this.listener = listener; }

	public void loadAd(AdRequest request) { loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() { return loaded; }

	public void show() { loaded = false;
		listener.onAdClosed();
	}
}
