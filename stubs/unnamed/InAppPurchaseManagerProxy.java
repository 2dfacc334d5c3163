package unnamed;

import android.os.IBinder;

/** Stands in for the mobile-ads IInAppPurchaseManager proxy (not rebuilt); it has no calls. */
final class InAppPurchaseManagerProxy extends BinderProxy implements InAppPurchaseManager {
	InAppPurchaseManagerProxy(IBinder remote) {
		super(remote, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseManager");
	}
}
