package unnamed;

/** Stands in for the mobile-ads SDK's ad-view implementation behind AdContainerView (not rebuilt). */
interface AdViewDelegate {
	AdStateListener getAdListener();

	void setAdListener(AdStateListener listener);

	void setAdSizes(AdDimensions[] sizes);

	String getAdUnitId();

	void setAdUnitId(String adUnitId);

	AdDimensions getAdSize();
}
