/*
 * A connection task queued by StartConnectionTask when the availability check fails. When
 * performed, it passes the captured ConnectResult to reportFailure on the ConnectionClient that
 * started the connection, with mLock named as the guarding lock.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

final class ReportErrorTask extends ConnectionTask {
    ReportErrorTask(final StartConnectionTask startConnectionTask, final ConnectionCallbacks connectionCallbacks, final ConnectResult result) {
        super(connectionCallbacks);
        this.startConnectionTask = startConnectionTask;
        this.result = result;
    }

    private final StartConnectionTask startConnectionTask;

    private final ConnectResult result;

    @GuardedBy("mLock")
    @Override
    public final void perform() {
        this.startConnectionTask.owner.reportFailure(this.result);
    }
}
