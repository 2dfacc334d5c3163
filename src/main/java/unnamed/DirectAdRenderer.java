/*
 * Renderer for responses that need no WebView or native view. AdRendererFactory picks it when only
 * one of the response or the ad manager is native. doWork builds an AdLoadResult straight from the
 * request and response, and posts it to the UI thread, where DirectAdResultTask hands it to the
 * listener.
 */
package unnamed;

@AdComponent
public final class DirectAdRenderer extends AdTask {
    private final AdResponse response;
    private final AdRequestParams adParams;
    final AdResultListener listener;

    public DirectAdRenderer(AdRequestParams adRequestParams, AdResultListener adResultListener) {
        this.adParams = adRequestParams;
        this.response = this.adParams.response;
        this.listener = adResultListener;
    }

    @Override
    public final void doWork() {
        // The result has no web view, error code 0, and null click, impression and mediation
        // fields. Settings such as orientation, refresh interval and timeouts come from the
        // response, and ad size and timing come from the request params.
        AdLoadResult adLoadResult = new AdLoadResult(adParams.request.adRequest, null, null, 0, null, null, response.orientation, response.refreshInterval, adParams.request.queryData, false, null, null, null, null, null, response.mediationConfigCacheTime, adParams.adSize, response.adLoadTimeout, adParams.elapsedTime, response.activeViewConfig, response.customRenderingAllowed, adParams.adSettings, null, null, null, null, adParams.response.useDisplayCutout, adParams.response.safeBrowsingConfig, null, null, null, adParams.serviceInfo, adParams.response.renderInBrowser, adParams.loadTimestamp, adParams.response.omidSettings, null, adParams.response.adapterResponse, adParams.response.singleShot);
        // The listener is called on the UI thread through the handler, never from the thread that
        // runs doWork.
        UiThread.handler.post(new DirectAdResultTask(this, adLoadResult));
    }

    @Override
    public final void onRendered() {
    }
}
