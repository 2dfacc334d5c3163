package unnamed;

/** Stands in for the mobile-ads SDK's future helpers. */
final class AdFutures {
	static <T> AdFuture<T> immediate(T value) {
		return new AdFuture<T>(value);
	}
}
