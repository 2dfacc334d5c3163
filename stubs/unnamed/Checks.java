package unnamed;

/** Stands in for the Play-services argument and state checks (not rebuilt). */
final class Checks {
	static <T> T checkNotNull(T value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}

	static void checkState(boolean state, String message) {
		if (!state) {
			throw new IllegalStateException(message);
		}
	}
}
