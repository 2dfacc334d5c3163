package unnamed;

import com.google.android.gms.common.api.Status;

/** Stands in for the Play-services PendingResult (not rebuilt): only its status listener is used. */
interface PendingStatus {
	interface Listener {
		void onStatus(Status status);
	}
}
