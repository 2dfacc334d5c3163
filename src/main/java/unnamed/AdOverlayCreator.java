/*
 * Binder interface with one call that takes a wrapped object and returns an overlay binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface AdOverlayCreator extends IInterface {
    IBinder createOverlay(IObjectWrapper iObjectWrapper);
}
