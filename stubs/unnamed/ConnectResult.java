package unnamed;

import android.app.PendingIntent;

/** Stands in for the Play-services ConnectionResult: a status code (0 = success) and its resolution. */
final class ConnectResult {
	final int code;
	final PendingIntent resolution;

	ConnectResult(int code, PendingIntent resolution) {
		this.code = code;
		this.resolution = resolution;
	}

	boolean isSuccess() {
		return code == 0;
	}
}
