package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/** Stands in for the mobile-ads SDK's ad WebView: a WebView for one ad size whose client reports page loads. */
class AdWebView extends WebView {
	private final AdDimensions adSize;
	private final AdWebViewClient client = new AdWebViewClient();
	boolean loaded;

	AdWebView(Context context, AdDimensions adSize) {
		super(context);
		this.adSize = adSize;
		setWebViewClient(client);
	}

	AdDimensions getAdSize() {
		return adSize;
	}

	AdWebViewClient getAdWebViewClient() {
		return client;
	}

	void loadHtml(String baseUrl, String html, String historyUrl) {
		loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", historyUrl);
	}

	View getView() {
		return this;
	}

	void markLoaded() {
		loaded = true;
	}
}
