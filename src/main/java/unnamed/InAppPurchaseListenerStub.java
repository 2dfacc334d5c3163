/*
 * Binder stub for the in-app purchase listener interface. asInterface returns null for a null
 * binder, the local object when it implements the interface, and otherwise an
 * InAppPurchaseListenerProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class InAppPurchaseListenerStub extends BinderStub implements InAppPurchaseListener {
    public static InAppPurchaseListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
        if (queryLocalInterface instanceof InAppPurchaseListener) {
            return (InAppPurchaseListener) queryLocalInterface;
        }
        return new InAppPurchaseListenerProxy(iBinder);
    }

    protected InAppPurchaseListenerStub() {
        // The superclass receives null here rather than the descriptor string used for the query
        // above.
        super(null);
    }
}
