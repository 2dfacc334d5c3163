package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stands in for the mobile-ads SDK's WebView client: tells its listener whether the page loaded. */
final class AdWebViewClient extends WebViewClient {
	private WebViewListener listener;
	private boolean failed;

	void setWebViewListener(WebViewListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		failed = true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		listener.onPageFinished(!failed);
	}
}
