/*
 * Receives the result of binding one service API and feeds it into the ConnectionClient's
 * connection steps. It holds the client weakly, so once the client has been collected, a report
 * does nothing.
 */
package unnamed;

import android.os.Looper;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/*package*/ final class ServiceBindingCallback implements ServiceClientBase.BindingListener {
    public ServiceBindingCallback(final ConnectionClient connectionClient, final ServiceApi<?> api, final boolean allowSilent) {
        this.connectionClientWeakReference = new WeakReference<ConnectionClient>(connectionClient);
        this.clientConnection = api;
        this.allowSilent = allowSilent;
    }

    private final WeakReference<ConnectionClient> connectionClientWeakReference;

    private final ServiceApi<?> clientConnection;

    final boolean allowSilent;

    @Override
    public final void onReportServiceBinding(@NonNull final ConnectResult result) {
        final ConnectionClient client = this.connectionClientWeakReference.get();
        if (client == null) {
            return;
        }
        // Must run on the client's looper thread. A call from any other thread fails this state
        // check before the lock is taken.
        Checks.checkState(Looper.myLooper() == client.controller.client.getLooper(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        client.lock.lock();
        try {
            // Reports that arrive after the client has left step 0 are ignored. A failure is
            // recorded with this API and the silent flag, and proceed runs only when canProceed
            // allows it, all while holding the client's lock.
            if (client.isInStep(0)) {
                if (!result.isSuccess()) {
                    client.recordFailure(result, this.clientConnection, this.allowSilent);
                }
                if (client.canProceed()) {
                    client.proceed();
                }
            }
        } finally {
            client.lock.unlock();
        }
    }
}
