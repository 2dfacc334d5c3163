/*
 * Base renderer that loads ad content into a WebView on the UI thread and reports exactly one
 * AdLoadResult. render schedules a timeout and then calls the subclass's loadContent. The render
 * then ends through onPageFinished, through cancel, or through the timeout task calling cancel.
 * The loading flag ensures only the first of these calls finishRender. finishRender turns the
 * error code into a result and calls the listener directly.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

@AdComponent
public abstract class WebViewRenderer implements AdRenderer, WebViewListener {
    private final Object lock = new Object();
    private final AdRequestParams adParams;
    protected final Context context;
    protected final AdWebView webView;
    private final AdResultListener listener;
    /**
     * True until the render ends. getAndSet(false) lets exactly one of onPageFinished or cancel go
     * on to finish the render.
     */
    AtomicBoolean loading = new AtomicBoolean(true);
    /**
     * Starts as the request's response. finishRender replaces it with an error response for any
     * code other than -2.
     */
    protected AdResponse response;
    private Runnable timeoutTask;

    protected WebViewRenderer(Context context, AdRequestParams adRequestParams, AdWebView adWebView, AdResultListener adResultListener) {
        this.context = context;
        this.adParams = adRequestParams;
        this.response = this.adParams.response;
        this.webView = adWebView;
        this.listener = adResultListener;
    }

    protected abstract void loadContent();

    protected void finishRender(int errorCode) {
        // -2 marks a successful load; any other code replaces the response with an error response
        if (errorCode != -2) {
            response = new AdResponse(errorCode, response.refreshInterval);
        }
        // The WebView is marked loaded on both success and error.
        webView.markLoaded();
        // The WebView goes into the result together with its click and impression URLs. After an
        // error, those URLs come from the new error response.
        AdLoadResult adLoadResult = new AdLoadResult(adParams.request.adRequest, webView, response.clickUrls, errorCode, response.impressionUrls, response.manualImpressionUrls, response.orientation, response.refreshInterval, adParams.request.queryData, response.isMediation, null, null, null, null, null, response.mediationConfigCacheTime, adParams.adSize, response.adLoadTimeout, adParams.elapsedTime, response.activeViewConfig, response.customRenderingAllowed, adParams.adSettings, null, response.rewardItem, response.rewardCompletedUrls, response.rewardStartedUrls, response.useDisplayCutout, response.safeBrowsingConfig, null, response.nativeTemplateSettings, response.isCustomCloseBlocked, adParams.serviceInfo, adParams.response.renderInBrowser, adParams.loadTimestamp, adParams.response.omidSettings, response.isTestMode, adParams.response.adapterResponse, adParams.response.singleShot);
        listener.onResult(adLoadResult);
    }

    @Override
    public final void onPageFinished(boolean success) {
        AdLog.debug("WebView finished loading.");
        // A page finishing after cancel or timeout has already ended the render is ignored, as are
        // later page loads.
        if (!this.loading.getAndSet(false)) {
            return;
        }
        if (success) {
            // Success maps to -2, the code finishRender treats as no error. A failed load maps to
            // 0.
            finishRender(-2);
        } else {
            finishRender(0);
        }
        // The render has ended, so the pending timeout is removed and will not run.
        UiThread.handler.removeCallbacks(this.timeoutTask);
    }

    @Override
    public void cancel() {
        // Returns at once if the page already finished or an earlier cancel ran.
        if (!this.loading.getAndSet(false)) {
            return;
        }
        this.webView.stopLoading();
        AdServices.getWebViewUtils();
        WebViewUtils.release(this.webView);
        // Reports -1 as the error code. AdRendererTask logs that code at info level, not error
        // level.
        finishRender(-1);
        UiThread.handler.removeCallbacks(this.timeoutTask);
    }

    @Override
    public final Object render() {
        // The timeout post and the WebView calls must happen on the UI thread. Calling render from
        // another thread fails this check.
        ThreadAssert.checkMainThread("Webview render task needs to be called on UI thread.");
        this.timeoutTask = new WebViewTimeoutTask(this);
        // The timeout is scheduled before loadContent runs, so even a load that never reports back
        // ends after the configured delay in milliseconds.
        UiThread.handler.postDelayed(this.timeoutTask, AdConfig.flags().get(ConfigFlags.webViewLoadTimeoutMs).longValue());
        loadContent();
        // No value is produced. The result arrives later through the listener.
        return null;
    }
}
