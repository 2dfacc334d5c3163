/*
 * Routes API calls and connect and disconnect requests for a ConnectionController. executeRequest
 * runs each call on its client, or fails it with a status. disconnect cancels pending items and
 * defers the state reset until connect or retryConnection clears isWaitingForReconnect. A dead
 * binder during a call schedules a ReconnectTask, which reports the suspension back through this
 * router.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import java.util.Iterator;

public final class ConnectionRouter implements ConnectionCallbacks {

    public ConnectionRouter(final ConnectionController manager) {
        this.manager = manager;
    }

    final ConnectionController manager;

    /**
     * Set when disconnect has cancelled pending items. While it is true, disconnect returns false
     * at once, connect schedules an OnConnectedTask, and retryConnection releases helpers and
     * disconnects again. Its value is also passed to the helper on suspension.
     */
    private boolean isWaitingForReconnect = false;

    @Override
    public final <A extends ServiceApi.AnyClient, T extends ApiCalls.AbstractPendingResult<? extends CallResult, A>> T executeRequest(final T runOnConnectionRouter) {
        try {
            this.manager.client.helper.register(runOnConnectionRouter);
            final ApiClientImpl client = this.manager.client;
            final ServiceApi.Client apiClient = client.clients.get(runOnConnectionRouter.getClientKey());
            ServiceApi.AnyClient byKey = apiClient;
            Checks.checkNotNull(byKey, "Appropriate Api was not requested.");
            // The call runs when its client is connected, or when its key is absent from the
            // controller's clientMap. Only a known client that is not connected gets the failed
            // status 17.
            if (apiClient.isConnected() || !this.manager.clientMap.containsKey(runOnConnectionRouter.getClientKey())) {
                // Wrapped clients are unwrapped, so run receives the inner client.
                if (byKey instanceof WrappingClient) {
                    byKey = ((WrappingClient) byKey).unwrap();
                }

                runOnConnectionRouter.run((A) byKey);
            } else {
                runOnConnectionRouter.setFailedResult(new Status(17));
            }
        } catch (DeadObjectException e) {
            // A dead binder is not rethrown: the call is still returned, and the queued task later
            // calls onConnectionSuspended(1).
            this.manager.execute(new ReconnectTask(this, this));
        }

        return runOnConnectionRouter;
    }

    @Override
    public final void begin() {
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        this.manager.resetState((ConnectResult) null);
        this.manager.helper.onConnectionSuspended(cause, this.isWaitingForReconnect);
    }

    @Override
    public final void onConnected(final Bundle bundle) {
    }

    @Override
    public final void onConnectionFailed(final ConnectResult result, final ServiceApi<?> api, final boolean flag) {
    }

    @Override
    public final boolean disconnect() {
        if (this.isWaitingForReconnect) {
            return false;
        }
        // When items remain, each one is cancelled and false is returned, so the reset waits for a
        // later call to this method.
        if (this.manager.client.hasPendingItems()) {
            this.isWaitingForReconnect = true;
            final Iterator<PendingItem> iterator = this.manager.client.pendingItems.iterator();
            while (iterator.hasNext()) {
                iterator.next().cancel();
            }
            return false;
        }
        this.manager.resetState((ConnectResult) null);
        return true;
    }

    @Override
    public final void connect() {
        if (this.isWaitingForReconnect) {
            this.isWaitingForReconnect = false;
            this.manager.execute(new OnConnectedTask(this, this));
        }
    }

    /**
     * The flag is cleared before disconnect runs, so disconnect gets past its first check and
     * either cancels the items again or resets the state.
     */
    final void retryConnection() {
        if (this.isWaitingForReconnect) {
            this.isWaitingForReconnect = false;
            this.manager.client.helper.releaseAll();
            this.disconnect();
        }
    }
}
