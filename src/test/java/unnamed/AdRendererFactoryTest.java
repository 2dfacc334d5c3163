/*
 * Tests which renderer AdRendererFactory builds from a minimal request and response: mediation
 * first, then native only when the response and the manager are both native, then HTML in a given
 * WebView, with the popup renderer for a hidden WebView on API 19. create() varies only the
 * mediation flag, the native flag, the manager's type and the WebView, and passes null for the
 * other arguments. SDK_INT is changed by reflection and restored in a finally block.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdRendererFactoryTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Empty anonymous subclasses: the factory's choice depends only on whether the manager is the
	 * native kind.
	 */
	private final AdManager bannerManager = new AdManager() { };
	private final NativeAdManager nativeManager = new NativeAdManager() { };

	private AdRenderer create(AdManager manager, boolean mediation, boolean isNative, AdWebView webView) {
		AdRequestParams params = new AdRequestParams();
		params.request = new AdRequestParams.Request();
		params.response = new AdResponse(-2);
		params.response.isMediation = mediation;
		params.response.isNative = isNative;
		params.response.body = "<p>ad</p>";
		AdResultListener listener = new AdResultListener() {
			@Override public void onResult(AdLoadResult result) { }
		};
		return AdRendererFactory.createRenderer(context, manager, params, null, webView, null, listener, null);
	}

	/** Mediation first, then native (a native response and a native manager must match), then HTML. */
	@Test
	public void choosesByResponseAndManager() {
		assertEquals(MediationAdRenderer.class, create(nativeManager, true, true, null).getClass());
		assertEquals(NativeAdRenderer.class, create(nativeManager, false, true, null).getClass());
		// A native response with a banner manager, or a plain response with a native manager,
		// falls to DirectAdRenderer when no WebView is given.
		assertEquals(DirectAdRenderer.class, create(bannerManager, false, true, null).getClass());
		assertEquals(DirectAdRenderer.class, create(nativeManager, false, false, null).getClass());

		AdWebView webView = new AdWebView(context, new AdDimensions(320, 50, "banner"));
		assertEquals(HtmlWebViewRenderer.class, create(bannerManager, false, false, webView).getClass());
		// The renderer is already started: the response's HTML is in the WebView.
		assertEquals("<p>ad</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
	}

	/** The popup renderer is only for a hidden WebView on API 19 or 20. */
	@Test
	public void popupOnlyForHiddenWebViewOnKitKat() {
		// Zero width and height mark the WebView as hidden; the 320×50 one is shown.
		AdWebView hidden = new AdWebView(context, new AdDimensions(0, 0, "invisible"));
		AdWebView shown = new AdWebView(context, new AdDimensions(320, 50, "banner"));
		assertEquals(HtmlWebViewRenderer.class, create(bannerManager, false, false, hidden).getClass());
		// The real SDK level is saved and restored in finally, so a failed assertion can't leave
		// API 19 set for later tests.
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
		try {
			assertEquals(PopupWebViewRenderer.class, create(bannerManager, false, false, hidden).getClass());
			assertEquals(HtmlWebViewRenderer.class, create(bannerManager, false, false, shown).getClass());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}
}
