/*
 * Receives service responses on a binder thread and re-posts each one as a ResponseDispatchTask on
 * the owning ConnectionClient's controller, so the actual handling runs on the controller's
 * executor rather than the binder thread.
 */
package unnamed;

import android.support.annotation.BinderThread;

import java.lang.ref.WeakReference;

/*package*/ final class ServiceCallbacks extends ResponseCallbacks {
    ServiceCallbacks(final ConnectionClient connectionClient) {
        this.connectionClientWeakReference = new WeakReference<ConnectionClient>(connectionClient);
    }

    private final WeakReference<ConnectionClient> connectionClientWeakReference;

    @BinderThread
    @Override
    public final void onResponse(final ServiceResponse response) {
        final ConnectionClient client = this.connectionClientWeakReference.get();

        // A response that arrives after the weakly held client has been collected is dropped.
        if (client == null) {
            return;
        }

        client.controller.execute(new ResponseDispatchTask(this, client, client, response));
    }
}
