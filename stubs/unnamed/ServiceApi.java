package unnamed;

/** Stands in for a Play-services Api (not rebuilt); it keys its client in the API client's maps. */
final class ServiceApi<O> {
	interface AnyClient {
	}

	interface Client extends AnyClient {
		boolean isConnected();

		boolean requiresSignIn();

		void connect(ServiceClientBase.BindingListener listener);

		void onSessionReady(Object apiClient, Object sessionId);
	}
}
