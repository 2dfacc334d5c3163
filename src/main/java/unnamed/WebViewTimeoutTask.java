/*
 * Runnable scheduled by WebViewRenderer.render. When the delay expires while the render is still
 * loading, it logs a warning and cancels the renderer.
 */
package unnamed;

final class WebViewTimeoutTask implements Runnable {
    private final WebViewRenderer renderer;

    WebViewTimeoutTask(WebViewRenderer webViewRenderer) {
        this.renderer = webViewRenderer;
    }

    @Override
    public final void run() {
        // If the page already finished or the render was cancelled, the timeout does nothing.
        // cancel would also return early in that case.
        if (!this.renderer.loading.get()) {
            return;
        }
        AdLog.warning("Timed out waiting for WebView to finish loading.");
        this.renderer.cancel();
    }
}
