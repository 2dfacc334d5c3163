package unnamed;

/** Stands in for the mobile-ads SDK's listenable future; here it holds a value already computed. */
final class AdFuture<T> {
	final T value;

	AdFuture(T value) {
		this.value = value;
	}
}
