package unnamed;

/** Stands in for the Play-services API client's state task: the controller runs it while its state is current. */
abstract class ConnectionTask {
	final ConnectionCallbacks state;

	ConnectionTask(ConnectionCallbacks state) {
		this.state = state;
	}

	abstract void perform();
}
