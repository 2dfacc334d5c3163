package unnamed;

/** Stands in for pending work of the Play-services API client that a disconnect cancels. */
interface PendingItem {
	void cancel();
}
