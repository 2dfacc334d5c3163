package unnamed;

import com.google.android.gms.common.api.Status;

/** Stands in for the Play-services result that carries only a Status. */
class StatusResult {
	final Status status;

	StatusResult(Status status) {
		this.status = status;
	}
}
