package unnamed;

import android.os.Bundle;

/** Stands in for the Play-services API client's connection state (GoogleApiClient internals, not rebuilt). */
interface ConnectionCallbacks {
	<A extends ServiceApi.AnyClient, T extends ApiCalls.AbstractPendingResult<? extends CallResult, A>> T executeRequest(T call);

	void begin();

	void onConnectionSuspended(int cause);

	void onConnected(Bundle bundle);

	void onConnectionFailed(ConnectResult result, ServiceApi<?> api, boolean allowSilent);

	boolean disconnect();

	void connect();
}
