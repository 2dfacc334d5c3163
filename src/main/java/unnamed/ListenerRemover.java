/*
 * A completion listener that removes its CompletionSource from the PendingRequests listeners
 * collection once the task completes, whatever the result, so finished sources stop being tracked.
 */
package unnamed;

import android.support.annotation.NonNull;

final class ListenerRemover implements CompletionListener {
    ListenerRemover(final PendingRequests pendingRequests, final CompletionSource source) {
        this.pendingRequests = pendingRequests;
        this.source = source;
    }

    private final PendingRequests pendingRequests;

    private final CompletionSource source;

    @Override
    public final void onComplete(@NonNull final AsyncResult result) {
        this.pendingRequests.listeners.remove(this.source);
    }
}
