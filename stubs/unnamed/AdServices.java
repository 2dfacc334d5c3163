package unnamed;

/** Stands in for the mobile-ads SDK's service registry; only its WebView utilities are used. */
final class AdServices {
	static WebViewUtils getWebViewUtils() {
		return new WebViewUtils();
	}
}
