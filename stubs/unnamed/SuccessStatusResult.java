package unnamed;

import com.google.android.gms.common.api.Status;

/** Stands in for the Play-services Status-only result of a successful call. */
final class SuccessStatusResult extends StatusResult {
	SuccessStatusResult(Status status) {
		super(status);
	}
}
