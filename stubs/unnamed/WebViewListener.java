package unnamed;

/** Stands in for the mobile-ads SDK's listener of an ad WebView's page load. */
interface WebViewListener {
	void onPageFinished(boolean success);
}
