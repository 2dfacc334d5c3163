package unnamed;

/** Stands in for the mobile-ads SDK's receiver of a message about a user's choice. */
interface MessageSink {
	void send(String message);
}
