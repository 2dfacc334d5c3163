/*
 * A managed task that, on a worker thread, builds a new session id and stores it on the
 * controller's client. It then passes the owner's apiClient and that same id to onSessionReady on
 * each listed client, in list order, so every callback sees the stored value.
 */
package unnamed;

import android.support.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Iterator;

final class DispatchCallbacksTask extends ManagedTask {
    public DispatchCallbacksTask(final ConnectionClient connectionClient, final ArrayList<ServiceApi.Client> list) {
        super(connectionClient);
        this.owner = connectionClient;
        this.callbacks = list;
    }

    private final ConnectionClient owner;

    private final ArrayList<ServiceApi.Client> callbacks;

    @WorkerThread
    @Override
    public final void doWork() {
        this.owner.controller.client.sessionId = this.owner.buildSessionId();
        final Iterator<ServiceApi.Client> iterator = this.callbacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onSessionReady(this.owner.apiClient, this.owner.controller.client.sessionId);
        }
    }
}
