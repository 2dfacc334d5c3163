package unnamed;

/** Stands in for the Play-services API client's worker-thread task of a connecting client. */
abstract class ManagedTask {
	ManagedTask(ConnectionClient client) {
	}

	abstract void doWork();
}
