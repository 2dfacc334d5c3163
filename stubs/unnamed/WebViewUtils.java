package unnamed;

/** Stands in for the mobile-ads SDK's WebView utilities. */
final class WebViewUtils {
	/** Pauses a WebView whose load was given up. */
	static void release(AdWebView webView) {
		webView.onPause();
	}
}
