/*
 * Queued by StartConnectionTask for a sign-in client that is not available. When performed, it
 * reports a failed binding with status 16 to that client's callback, so the failure goes through
 * the usual binding path.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

final class TimeoutTask extends ConnectionTask {
    TimeoutTask(final StartConnectionTask startConnectionTask, final ConnectionCallbacks connectionCallbacks, final ServiceClientBase.BindingListener callback) {
        super(connectionCallbacks);
        this.callback = callback;
    }

    private final ServiceClientBase.BindingListener callback;

    @GuardedBy("mLock")
    @Override
    public final void perform() {
        this.callback.onReportServiceBinding(new ConnectResult(16, null));
    }
}
