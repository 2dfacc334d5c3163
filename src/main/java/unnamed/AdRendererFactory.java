/*
 * Picks the renderer for one ad response, logs which class was chosen, starts it, and returns it.
 * Mediation responses are checked first, then native handling, then the popup WebView path, and
 * anything else falls to the HTML WebView renderer.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

@AdComponent
@ParametersAreNonnullByDefault
public final class AdRendererFactory {
    public static AdRenderer createRenderer(Context context, AdManager adManager, AdRequestParams adRequestParams, AdEnvironment environment, @Nullable AdWebView adWebView, MediationConfig mediationConfig, AdResultListener adResultListener, LatencyTracker latencyTracker) {
        AdRenderer adRenderer;
        AdResponse adResponse = adRequestParams.response;
        // The mediation flag wins over every other field. A response marked both mediation and
        // native still gets the mediation renderer.
        if (adResponse.isMediation) {
            adRenderer = new MediationAdRenderer(context, adRequestParams, mediationConfig, adResultListener, latencyTracker, adWebView);
        } else if (adResponse.isNative || (adManager instanceof NativeAdManager)) {
            // A native response needs a NativeAdManager and the reverse. If only one side is
            // native, the DirectAdRenderer is used instead, which posts a result without rendering
            // anything.
            if (adResponse.isNative && (adManager instanceof NativeAdManager)) {
                adRenderer = new NativeAdRenderer(context, (NativeAdManager) adManager, adRequestParams, environment, adResultListener, latencyTracker);
            } else {
                adRenderer = new DirectAdRenderer(adRequestParams, adResultListener);
            }
        } else if (AdConfig.flags().get(ConfigFlags.popupRendererEnabled).booleanValue() && SdkVersions.isAtLeastKitKat() && !SdkVersions.isAtLeastLollipop() && adWebView != null && adWebView.getAdSize().isHidden()) {
            adRenderer = new PopupWebViewRenderer(context, adRequestParams, adWebView, adResultListener);
        } else {
            adRenderer = new HtmlWebViewRenderer(context, adRequestParams, adWebView, adResultListener);
        }
        String prefix = "AdRenderer: ";
        String rendererName = String.valueOf(adRenderer.getClass().getName());
        // A non-empty class name is appended to the prefix. An empty name would log the prefix
        // alone.
        AdLog.debug(rendererName.length() != 0 ? prefix.concat(rendererName) : new String(prefix));
        // render is called before the renderer is returned, so the caller always gets a renderer
        // whose work has already begun.
        adRenderer.render();
        return adRenderer;
    }
}
