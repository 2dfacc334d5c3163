package unnamed;

/** Stands in for the mobile-ads SDK's renderer of one ad response. */
interface AdRenderer {
	Object render();

	void cancel();
}
