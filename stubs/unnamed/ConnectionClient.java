package unnamed;

import android.content.Context;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Stands in for the Play-services API client's connecting state (not rebuilt): what its tasks and callbacks use. */
abstract class ConnectionClient implements ConnectionCallbacks {
	SessionStore sessionStore;
	Context sessionKey;
	ConnectionController controller;
	Object apiClient;
	final Lock lock = new ReentrantLock();
	boolean notifyStatus;
	StatusNotifier statusNotifier;

	abstract Object buildSessionId();

	abstract boolean isInStep(int step);

	abstract void recordFailure(ConnectResult result, ServiceApi<?> api, boolean allowSilent);

	abstract boolean canProceed();

	abstract void proceed();

	abstract void reportFailure(ConnectResult result);

	abstract void handleResponse(ServiceResponse response);

	/** Service availability per client, and the stored session of a context. */
	interface SessionStore {
		int availability(Context context, ServiceApi.Client client);

		void clear(Context context);
	}

	interface StatusNotifier {
		void notifyStart();
	}
}
