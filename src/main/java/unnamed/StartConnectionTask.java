package unnamed;

import android.support.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Map;

/**
 * Worker task that checks availability and then starts binding every client.
 */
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
        final ArrayList<ServiceApi.Client> list = new ArrayList<ServiceApi.Client>();
        final ArrayList<ServiceApi.Client> list2 = new ArrayList<ServiceApi.Client>();
        for (final ServiceApi.Client f : this.callbacks.keySet()) {
            // Clients needing sign-in without silent permission are checked strictly.
            if (f.requiresSignIn() && !this.callbacks.get(f).allowSilent) {
                list.add(f);
            } else {
                list2.add(f);
            }
        }
        // Stays -1 with no clients at all, which is treated as an error.
        int n = -1;
        if (list.isEmpty()) {
            // one available client is enough
            for (final ServiceApi.Client f : list2) {
                n = checker.check(this.owner.sessionKey, f);
                if (n == 0) {
                    break;
                }
            }
        } else {
            // every client that needs sign-in must be available
            for (final ServiceApi.Client f : list) {
                n = checker.check(this.owner.sessionKey, f);
                if (n != 0) {
                    break;
                }
            }
        }
        // A nonzero code aborts all binding and reports one failure.
        if (n != 0) {
            final ConnectionController controller = this.owner.controller;
            controller.execute(new ReportErrorTask(this, this.owner, new ConnectResult(n, null)));
            return;
        }
        if (this.owner.notifyStatus) {
            this.owner.statusNotifier.notifyStart();
        }
        for (final ServiceApi.Client f3 : this.callbacks.keySet()) {
            final ServiceClientBase.BindingListener callback = this.callbacks.get(f3);
            // Clients needing sign-in that are still unavailable get a timeout report of 16
            // instead of connecting.
            if (f3.requiresSignIn() && checker.check(this.owner.sessionKey, f3) != 0) {
                final ConnectionController controller2 = this.owner.controller;
                controller2.execute(new TimeoutTask(this, this.owner, callback));
            }
            else {
                f3.connect(callback);
            }
        }
    }
}
