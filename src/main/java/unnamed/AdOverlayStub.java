/*
 * Receiving side of the overlay binder interface. asInterface gives callers an AdOverlay for any
 * binder: the local object when it lives in this process, otherwise an AdOverlayProxy. Concrete
 * subclasses implement the AdOverlay methods. dispatchTransaction maps each incoming transaction
 * code to one of those methods, reading arguments in the order the proxy wrote them.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdOverlayStub extends BinderStub implements AdOverlay {
    /**
     * A null binder gives null. A binder whose local interface is already an AdOverlay is returned
     * as is, so calls stay in-process. Any other binder is wrapped in a proxy that marshals every
     * call.
     */
    public static AdOverlay asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        if (localInterface instanceof AdOverlay) {
            return (AdOverlay) localInterface;
        }
        return new AdOverlayProxy(iBinder);
    }

    public AdOverlayStub() {
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle bundle;
        switch (code) {
            case 1:
                onCreate(ParcelUtil.readParcelable(data, Bundle.CREATOR));
                break;
            case 2:
                onStart();
                break;
            case 3:
                onResume();
                break;
            case 4:
                onPause();
                break;
            case 5:
                onStop();
                break;
            case 6:
                // restoreState may change the bundle it receives. The same object is then written
                // into the reply, which lets the proxy copy the changes back into the caller's
                // bundle.
                bundle = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                restoreState(bundle);
                reply.writeNoException();
                ParcelUtil.writeReturnParcelable(reply, bundle);
                return true;
            case 7:
                onRestart();
                break;
            case 8:
                onBack();
                break;
            case 9:
                onClose();
                break;
            case 10:
                onDestroy();
                break;
            case 11:
                // The boolean is written after writeNoException because the proxy reads the result
                // right after the exception header.
                boolean isShowing = isShowing();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, isShowing);
                return true;
            case 12:
                // Java evaluates arguments left to right, so the two ints are read as requestCode
                // and then resultCode, matching the proxy's write order.
                onActivityResult(data.readInt(), data.readInt(), ParcelUtil.readParcelable(data, Intent.CREATOR));
                break;
            case 13:
                setCallback(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            default:
                // An unknown code returns false without touching the reply, which tells the
                // BinderStub caller the transaction was not handled here.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
