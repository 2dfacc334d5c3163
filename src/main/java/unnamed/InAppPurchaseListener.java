/*
 * Binder marker interface with no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface InAppPurchaseListener extends IInterface {
}
