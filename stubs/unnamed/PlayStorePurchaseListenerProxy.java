package unnamed;

import android.os.IBinder;

/** Stands in for the mobile-ads IPlayStorePurchaseListener proxy (not rebuilt); it has no calls. */
final class PlayStorePurchaseListenerProxy extends BinderProxy implements PlayStorePurchaseListener {
	PlayStorePurchaseListenerProxy(IBinder remote) {
		super(remote, "com.google.android.gms.ads.internal.purchase.client.IPlayStorePurchaseListener");
	}
}
