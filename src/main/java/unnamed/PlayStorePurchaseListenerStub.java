/*
 * Binder stub for the store purchase listener interface. asInterface returns null for a null
 * binder, the local object when it already implements the interface, and otherwise wraps the
 * binder in a PlayStorePurchaseListenerProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class PlayStorePurchaseListenerStub extends BinderStub implements PlayStorePurchaseListener {
    public static PlayStorePurchaseListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
        if (queryLocalInterface instanceof PlayStorePurchaseListener) {
            return (PlayStorePurchaseListener) queryLocalInterface;
        }
        return new PlayStorePurchaseListenerProxy(iBinder);
    }

    protected PlayStorePurchaseListenerStub() {
        super(null);
    }
}
