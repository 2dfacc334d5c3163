package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/** Stands in for the Play-services API call holder (not rebuilt). */
final class ApiCalls {
	/** A call for one client that either runs on it or fails with a status. */
	abstract static class AbstractPendingResult<R extends CallResult, A extends ServiceApi.AnyClient> {
		abstract ServiceApi<?> getClientKey();

		abstract void run(A client) throws DeadObjectException;

		abstract void setFailedResult(Status status);
	}
}
