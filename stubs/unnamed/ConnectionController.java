package unnamed;

import android.os.Bundle;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Play-services API client's connection controller (not rebuilt): it holds the current
 * state and runs state tasks on the client's looper, dropping those whose state has passed.
 */
abstract class ConnectionController {
	ApiClientImpl client;
	/** Connection failures by api, for the clients that are not connected. */
	final Map<ServiceApi<?>, ConnectResult> clientMap = new HashMap<ServiceApi<?>, ConnectResult>();
	Listener helper;
	ConnectionCallbacks state;

	void execute(final ConnectionTask task) {
		new Handler(client.getLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (state == task.state) {
					task.perform();
				}
			}
		});
	}

	abstract void resetState(ConnectResult result);

	/** Receives the connection events of the API client. */
	interface Listener {
		void onConnected(Bundle bundle);

		void onConnectionSuspended(int cause, boolean waitingForReconnect);
	}
}
