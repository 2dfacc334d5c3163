package unnamed;

/** Stands in for the mobile-ads SDK's config flag: a setting with its default value. */
final class ConfigFlag<T> {
	final T defaultValue;

	ConfigFlag(T defaultValue) {
		this.defaultValue = defaultValue;
	}
}
