package unnamed;

import android.content.Context;

/** Stands in for the Play-services availability check of a client: 0 when available, else the error code. */
final class AvailabilityChecker {
	private final ConnectionClient.SessionStore store;

	AvailabilityChecker(ConnectionClient.SessionStore store) {
		this.store = store;
	}

	int check(Context context, ServiceApi.Client client) {
		return store.availability(context, client);
	}
}
