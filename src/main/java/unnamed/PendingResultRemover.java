/*
 * A status listener that removes its BasePendingResult from the PendingRequests results collection
 * as soon as any status arrives, success or failure. Each tracked result therefore leaves the
 * collection once it finishes, and the collection holds only results still waiting.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class PendingResultRemover implements PendingStatus.Listener {
    PendingResultRemover(final PendingRequests pendingRequests, final BasePendingResult basePendingResult) {

        this.pendingRequests = pendingRequests;
        this.basePendingResult = basePendingResult;
    }

    private final PendingRequests pendingRequests;

    private final BasePendingResult basePendingResult;

    @Override
    public final void onStatus(final Status status) {
        this.pendingRequests.results.remove(this.basePendingResult);
    }
}
