/*
 * A fragment-lifecycle callback that attaches itself to an ApiCoordinator only while it is started
 * and holds pending requests, and passes resolution failures and retries to that same coordinator.
 * onStart and onResume both run dispatchIfPending, and onStop always detaches, so attachment
 * follows the visible lifecycle.
 */
package unnamed;

import android.support.v4.util.ArraySet;

public class ApiFragment extends FragmentLifecycleCallback {
    protected ApiFragment() {
        super(null);
    }

    private ApiCoordinator coordinator;

    private ArraySet<ApiKey<?>> pendingRequests;

    /**
     * With an empty pending set, attach is skipped, so the coordinator is only told about this
     * fragment when there is work to dispatch.
     */
    private final void dispatchIfPending() {
        if (!this.pendingRequests.isEmpty()) {
            this.coordinator.attach(this);
        }
    }

    @Override
    protected final void onResolutionFailed(final ConnectResult result, final int requestCode) {
        this.coordinator.handleResolutionFailure(result, requestCode);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.dispatchIfPending();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.dispatchIfPending();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.coordinator.detach(this);
    }

    @Override
    protected final void onResolutionRetried() {
        this.coordinator.retryResolution();
    }

    final ArraySet<ApiKey<?>> getPendingRequests() {
        return this.pendingRequests;
    }
}
