/*
 * Client-side binder proxy for the overlay interface. Each call writes its arguments into a parcel
 * taken from BinderProxy and sends it under a fixed transaction code. The receiving switch in
 * AdOverlayStub decodes each code, so the codes and argument order here must match it exactly.
 * Eleven of the thirteen calls go through transactVoid and return nothing. Only restoreState and
 * isShowing wait for a reply parcel, read their result from it and recycle it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdOverlayProxy extends BinderProxy implements AdOverlay {
    AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) throws RemoteException {
        // Code 12 carries requestCode, then resultCode, then the intent. The stub reads them back
        // in that same order, so swapping these writes would swap the two ints on the remote side.
        Parcel data = obtainData();
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        ParcelUtil.writeParcelable(data, intent);
        transactVoid(12, data);
    }

    @Override
    public final void setCallback(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel data = obtainData();
        // The wrapped callback travels as a strong binder under code 13. The stub turns it back
        // into an IObjectWrapper with asInterface.
        ParcelUtil.writeStrongInterface(data, iObjectWrapper);
        transactVoid(13, data);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, bundle);
        transactVoid(1, data);
    }

    @Override
    public final void restoreState(Bundle bundle) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, bundle);
        // Code 6 is one of only two calls that wait for a reply. The stub writes the bundle it
        // passed to restoreState back into this reply.
        Parcel reply = transactWithReply(6, data);
        // The remote side writes the bundle back, preceded by a presence flag
        if (reply.readInt() != 0) {
            // The remote contents are read into the caller's own bundle object, so the caller sees
            // the restored state in place. When the flag is 0, the bundle is left untouched.
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // The lifecycle calls send an otherwise empty data parcel. Only the transaction code tells
        // the stub which method to invoke.
        transactVoid(10, obtainData());
    }

    @Override
    public final boolean isShowing() {
        Parcel reply = transactWithReply(11, obtainData());
        // The stub answers code 11 with writeNoException followed by a boolean, and
        // ParcelUtil.readBoolean reads it back.
        boolean result = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void onStart() throws RemoteException {
        transactVoid(2, obtainData());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactVoid(3, obtainData());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(4, obtainData());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactVoid(5, obtainData());
    }

    @Override
    public final void onRestart() throws RemoteException {
        transactVoid(7, obtainData());
    }

    @Override
    public final void onBack() throws RemoteException {
        transactVoid(8, obtainData());
    }

    @Override
    public final void onClose() throws RemoteException {
        transactVoid(9, obtainData());
    }
}
