/*
 * A connection task, scheduled by ConnectionRouter.connect, that reports the connection to the
 * controller's helper by calling onConnected with a null bundle.
 */
package unnamed;

import android.os.Bundle;

final class OnConnectedTask extends ConnectionTask {
    OnConnectedTask(final ConnectionRouter connectionRouter, final ConnectionCallbacks connectionCallbacks) {
        super(connectionCallbacks);
        this.connectionRouter = connectionRouter;
    }
    private final ConnectionRouter connectionRouter;

    @Override
    public final void perform() {
        this.connectionRouter.manager.helper.onConnected((Bundle) null);
    }
}
