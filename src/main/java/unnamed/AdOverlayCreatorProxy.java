/*
 * Client-side binder proxy for the overlay creator. It writes the wrapped object into the data
 * parcel as a strong interface, sends it under transaction code 1, and returns whatever binder the
 * remote side writes into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayCreatorProxy extends BinderProxy implements AdOverlayCreator {
    AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder createOverlay(IObjectWrapper iObjectWrapper) {
        Parcel data = obtainData();
        ParcelUtil.writeStrongInterface(data, iObjectWrapper);
        Parcel reply = transactWithReply(1, data);
        // The binder must be read out before the reply is recycled, because a recycled parcel can
        // no longer be read.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
