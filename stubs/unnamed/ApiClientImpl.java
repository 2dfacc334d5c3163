package unnamed;

import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stands in for the Play-services API client implementation (not rebuilt): its clients, calls and looper. */
class ApiClientImpl {
	final Calls helper = new Calls();
	final Map<ServiceApi<?>, ServiceApi.Client> clients = new HashMap<ServiceApi<?>, ServiceApi.Client>();
	final Set<PendingItem> pendingItems = new HashSet<PendingItem>();
	Object sessionId;
	private final Looper looper;

	ApiClientImpl(Looper looper) {
		this.looper = looper;
	}

	boolean hasPendingItems() {
		return !pendingItems.isEmpty();
	}

	Looper getLooper() {
		return looper;
	}

	/** The calls made through the client, kept until released. */
	static final class Calls {
		final Set<Object> calls = new HashSet<Object>();

		void register(Object call) {
			calls.add(call);
		}

		void releaseAll() {
			calls.clear();
		}
	}
}
