/*
 * HTML renderer that, before loading, puts the WebView inside a 1x1 PopupWindow shown just off the
 * top-left of the activity window. This gives the WebView a window while the ad stays out of
 * sight. Both finishing and cancelling first dismiss the popup, then defer to WebViewRenderer.
 * popupLock and the dismissed flag ensure a popup is never shown after dismissal has begun, even
 * when dismissal runs before onDisplay.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import javax.annotation.concurrent.GuardedBy;

@AdComponent
@TargetApi(19)
public final class PopupWebViewRenderer extends HtmlWebViewRenderer {
    @GuardedBy("mPopupWindowLock")
    private PopupWindow popupWindow;
    /**
     * Guards popupWindow and dismissed. These are reached from onDisplay, finishRender and cancel.
     */
    private Object popupLock = new Object();
    @GuardedBy("mPopupWindowLock")
    private boolean dismissed = false;

    PopupWebViewRenderer(Context context, AdRequestParams adRequestParams, AdWebView adWebView, AdResultListener adResultListener) {
        super(context, adRequestParams, adWebView, adResultListener);
    }

    private final void dismissPopup() {
        synchronized (this.popupLock) {
            // Set first and never cleared, so an onDisplay that runs later sees it and does not
            // create a popup.
            this.dismissed = true;
            // With a destroyed activity, the reference is dropped without calling dismiss.
            if ((this.context instanceof Activity) && ((Activity) this.context).isDestroyed()) {
                this.popupWindow = null;
            }
            if (this.popupWindow != null) {
                if (this.popupWindow.isShowing()) {
                    this.popupWindow.dismiss();
                }
                this.popupWindow = null;
            }
        }
    }

    @Override
    protected final void onDisplay() {
        Window window;
        // A non-Activity context gives no window, and onDisplay then does nothing.
        if (this.context instanceof Activity) {
            window = ((Activity) this.context).getWindow();
        } else {
            window = null;
        }
        if (window != null && window.getDecorView() != null) {
            // The cast is valid because window is non-null only when the context is an Activity.
            // No popup is attached to a destroyed activity.
            if (((Activity) this.context).isDestroyed()) {
                return;
            }
            // The WebView is wrapped in a full-size FrameLayout, which becomes the popup's
            // content.
            FrameLayout frameLayout = new FrameLayout(this.context);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameLayout.addView(this.webView.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            synchronized (this.popupLock) {
                // Checked under the lock, so a dismissal that won the race stops the popup from
                // being created.
                if (this.dismissed) {
                    return;
                }
                // A 1x1 popup that does not take focus.
                this.popupWindow = new PopupWindow(frameLayout, 1, 1, false);
                this.popupWindow.setOutsideTouchable(true);
                this.popupWindow.setClippingEnabled(false);
                AdLog.debug("Displaying the 1x1 popup off the screen.");
                try {
                    // Gravity 0 places the popup at -1,-1, one pixel past the window's top-left
                    // corner. Clipping is disabled so it may sit off screen.
                    this.popupWindow.showAtLocation(window.getDecorView(), 0, -1, -1);
                } catch (Exception e) {
                    // If showing fails, the reference is cleared so dismissPopup has nothing to
                    // dismiss.
                    this.popupWindow = null;
                }
            }
        }
    }

    @Override
    protected final void finishRender(int errorCode) {
        // The popup is removed before the base class notifies the listener.
        dismissPopup();
        super.finishRender(errorCode);
    }

    @Override
    public final void cancel() {
        // Dismissed before the base cancel, which stops the WebView and reports error -1.
        dismissPopup();
        super.cancel();
    }
}
