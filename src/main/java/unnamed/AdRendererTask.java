/*
 * Base task for renderers that do their work in renderAd under renderLock. doWork runs renderAd,
 * turns any AdRenderException into an error response, and always builds a result. The result goes
 * to the listener through a UI-thread post. On failure, an AdRendererFailureTask is posted before
 * the result task. Subclasses supply renderAd and buildResult, and may set response, which
 * buildResult can read.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import javax.annotation.concurrent.GuardedBy;

@AdComponent
public abstract class AdRendererTask extends AdTask {
    protected final Context context;
    /**
     * Held by doWork for the whole render and by AdRendererResultTask while notifying the
     * listener.
     */
    protected final Object renderLock = new Object();
    protected final Object resultLock = new Object();
    protected final AdResultListener listener;
    protected final AdRequestParams adParams;
    @GuardedBy("mLock")
    protected AdResponse response;

    protected AdRendererTask(Context context, AdRequestParams adRequestParams, AdResultListener adResultListener) {
        super(true);
        this.context = context;
        this.adParams = adRequestParams;
        this.response = this.adParams.response;
        this.listener = adResultListener;
    }

    @Override
    public final void doWork() {
        synchronized (this.renderLock) {
            AdLog.debug("AdRendererBackgroundTask started.");
            // When renderAd succeeds, the result carries the error code already stored in the
            // request params, not one produced by rendering.
            int errorCode = this.adParams.errorCode;
            try {
                renderAd(SystemClock.elapsedRealtime());
            } catch (AdRenderException adRenderException) {
                errorCode = adRenderException.getErrorCode();
                // Codes 3 and -1 are logged at info level, and every other code at error level.
                if (errorCode == 3 || errorCode == -1) {
                    AdLog.info(adRenderException.getMessage());
                } else {
                    AdLog.error(adRenderException.getMessage());
                }
                // With no response yet, the error response carries only the code. Otherwise the
                // existing refresh interval is kept, so refreshing continues at the same rate
                // after a failure.
                if (this.response == null) {
                    this.response = new AdResponse(errorCode);
                } else {
                    this.response = new AdResponse(errorCode, this.response.refreshInterval);
                }
                // Posted before the result task below. Both go to the same handler with no delay,
                // so on failure onRendered runs before the listener receives the result.
                UiThread.handler.post(new AdRendererFailureTask(this));
            }
            // Runs on success and failure alike. On failure, errorCode is the exception's code, so
            // the listener is always called once per doWork.
            AdLoadResult result = buildResult(errorCode);
            UiThread.handler.post(new AdRendererResultTask(this, result));
        }
    }

    @Override
    public void onRendered() {
    }

    protected abstract void renderAd(long startTime) throws AdRenderException;

    protected abstract AdLoadResult buildResult(int errorCode);
}
