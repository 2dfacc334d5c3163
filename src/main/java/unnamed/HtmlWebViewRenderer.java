/*
 * WebView renderer that loads the response body as HTML. It does so only when the response error
 * code is -2, the code WebViewRenderer treats as success. Before loading, it registers itself for
 * page callbacks and calls the onDisplay hook, which subclasses may override.
 */
package unnamed;

import android.content.Context;

@AdComponent
public class HtmlWebViewRenderer extends WebViewRenderer {
    HtmlWebViewRenderer(Context context, AdRequestParams adRequestParams, AdWebView adWebView, AdResultListener adResultListener) {
        super(context, adRequestParams, adWebView, adResultListener);
    }

    @Override
    protected final void loadContent() {
        // Any other code returns without loading. No page-finished callback follows, so the render
        // ends only through the timeout task scheduled in render.
        if (this.response.errorCode != -2) {
            return;
        }
        // The listener is set before loadHtml, so the page-finished callback for this load reaches
        // this renderer.
        this.webView.getAdWebViewClient().setWebViewListener(this);
        // Runs before loading, so a subclass can attach the WebView to a window first.
        onDisplay();
        AdLog.debug("Loading HTML in WebView.");
        this.webView.loadHtml(this.response.baseUrl, this.response.body, null);
    }

    protected void onDisplay() {
    }
}
