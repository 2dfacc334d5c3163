package unnamed;

import android.os.IBinder;

/** Stands in for the mobile-ads IInAppPurchaseListener proxy (not rebuilt); it has no calls. */
final class InAppPurchaseListenerProxy extends BinderProxy implements InAppPurchaseListener {
	InAppPurchaseListenerProxy(IBinder remote) {
		super(remote, "com.google.android.gms.ads.internal.purchase.client.IInAppPurchaseListener");
	}
}
