/*
 * Runs on a worker thread to start binding a set of service clients, each paired with its
 * ServiceBindingCallback. It first checks availability and reports any failure through a
 * ReportErrorTask. It then optionally signals the start. Finally, it either connects each client
 * or, for an unavailable sign-in client, schedules a TimeoutTask that reports status 16 to that
 * client's callback.
 */
package unnamed;

import android.support.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Map;

final class StartConnectionTask extends ManagedTask {
    public StartConnectionTask(final ConnectionClient connectionClient, final Map<ServiceApi.Client, ServiceBindingCallback> clientCallbacks) {
        super(connectionClient);
        this.owner = connectionClient;
        this.callbacks = clientCallbacks;
    }

    final ConnectionClient owner;

    private final Map<ServiceApi.Client, ServiceBindingCallback> callbacks;

    @WorkerThread
    @Override
    public final void doWork() {
        final AvailabilityChecker checker = new AvailabilityChecker(this.owner.sessionStore);
        final ArrayList<ServiceApi.Client> signInClients = new ArrayList<ServiceApi.Client>();
        final ArrayList<ServiceApi.Client> otherClients = new ArrayList<ServiceApi.Client>();
        for (final ServiceApi.Client client : this.callbacks.keySet()) {
            // A client goes to the sign-in list only if it needs sign-in and its callback does not
            // allow silent use. Whether that list is empty decides which availability rule applies
            // below.
            if (client.requiresSignIn() && !this.callbacks.get(client).allowSilent) {
                signInClients.add(client);
            } else {
                otherClients.add(client);
            }
        }
        // The value stays -1 only when the chosen list is empty, which means the callback map is
        // empty. That case is reported as a failure with code -1.
        int statusCode = -1;
        if (signInClients.isEmpty()) {
            // one available client is enough
            for (final ServiceApi.Client client : otherClients) {
                // The last checked code is kept. For example, codes 3 then 0 stop at 0 and the
                // start goes ahead, while codes 3 then 5 leave 5 and fail.
                statusCode = checker.check(this.owner.sessionKey, client);
                if (statusCode == 0) {
                    break;
                }
            }
        } else {
            // every client that needs sign-in must be available
            for (final ServiceApi.Client client : signInClients) {
                statusCode = checker.check(this.owner.sessionKey, client);
                if (statusCode != 0) {
                    break;
                }
            }
        }
        if (statusCode != 0) {
            this.owner.controller.execute(new ReportErrorTask(this, this.owner, new ConnectResult(statusCode, null)));
            return;
        }
        if (this.owner.notifyStatus) {
            this.owner.statusNotifier.notifyStart();
        }
        for (final ServiceApi.Client client : this.callbacks.keySet()) {
            final ServiceClientBase.BindingListener callback = this.callbacks.get(client);
            // Every sign-in client is checked again, whatever its silent flag. One that is not
            // available gets a TimeoutTask instead of a connect call.
            if (client.requiresSignIn() && checker.check(this.owner.sessionKey, client) != 0) {
                this.owner.controller.execute(new TimeoutTask(this, this.owner, callback));
            }
            else {
                client.connect(callback);
            }
        }
    }
}
