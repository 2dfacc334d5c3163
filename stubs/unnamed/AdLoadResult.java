package unnamed;

/**
 * Stands in for the mobile-ads SDK's load result, built from the request, the response and the WebView
 * (38 values in the SDK's order); this code only hands it to an AdResultListener.
 */
final class AdLoadResult {
	final Object[] values;

	AdLoadResult(Object... values) {
		this.values = values;
	}
}
