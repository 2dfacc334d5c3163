/*
 * Checks when ConnectionRouter runs a pending call on its client and when it fails the call
 * instead. A no-op controller holds a client map keyed by ServiceApi and a map of recorded connect
 * results. Each Call records either the client it ran on or the failure status it was given.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ConnectionRouterTest {
	private static final class Client implements ServiceApi.Client {
		boolean connected;
		@Override public boolean isConnected() { return connected; }
		@Override public boolean requiresSignIn() { return false; }
		@Override public void connect(ServiceClientBase.BindingListener listener) { }
		@Override public void onSessionReady(Object apiClient, Object sessionId) { }
	}

	/**
	 * Records where the call ran, or the status it failed with, so each outcome can be asserted
	 * separately.
	 */
	private static final class Call extends ApiCalls.AbstractPendingResult<CallResult, ServiceApi.Client> {
		private final ServiceApi<?> api;
		ServiceApi.Client ranOn;
		Status failure;
		Call(ServiceApi<?> api) { this.api = api; }
		@Override ServiceApi<?> getClientKey() { return api; }
		@Override void run(ServiceApi.Client client) { ranOn = client; }
		@Override void setFailedResult(Status status) { failure = status; }
	}

	/** A call runs on its client when that is connected or has no failure on record; else it fails with 17. */
	@Test
	public void runsCallsOrFailsThemWithStatus17() {
		ConnectionController controller = new ConnectionController() {
			@Override void resetState(ConnectResult result) { }
		};
		controller.client = new ApiClientImpl(Looper.getMainLooper());
		ConnectionRouter router = new ConnectionRouter(controller);
		ServiceApi<?> api = new ServiceApi<Object>();
		Client client = new Client();
		// Registers the client under the API key that every Call returns.
		controller.client.clients.put(api, client);

		// Nothing is recorded for the API and the client is not connected, yet the call still
		// runs.
		assertSame(client, router.executeRequest(new Call(api)).ranOn);

		// Once a connect result is recorded for the API and the client is disconnected, the call
		// is not run and fails with status code 17.
		controller.clientMap.put(api, new ConnectResult(8, null));
		Call failed = router.executeRequest(new Call(api));
		assertNull(failed.ranOn);
		// The status code is read by reflection from the Status field named statusCode.
		assertEquals(17, (int) ReflectionHelpers.getField(failed.failure, "statusCode"));

		// A connected client runs the call even with the recorded result still in place.
		client.connected = true;
		assertSame(client, router.executeRequest(new Call(api)).ranOn);
	}
}
