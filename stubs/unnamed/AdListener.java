package unnamed;

/**
 * Stands in for the mobile-ads SDK's AdListener (ads are an outside service, not rebuilt): the
 * screens override what they need.
 */
public abstract class AdListener {
	public void onAdLoaded() { }

	public void onAdFailedToLoad() { }

	public void onAdClosed() { }
}
