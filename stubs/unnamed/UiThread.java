package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stands in for the mobile-ads SDK's UI-thread handler. */
final class UiThread {
	static final Handler handler = new Handler(Looper.getMainLooper());
}
