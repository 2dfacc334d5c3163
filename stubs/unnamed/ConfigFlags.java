package unnamed;

/** Stands in for the mobile-ads SDK's config flags; with no served config, each flag reads as its default. */
final class ConfigFlags {
	static final ConfigFlag<Boolean> popupRendererEnabled = new ConfigFlag<Boolean>(true);
	static final ConfigFlag<Long> webViewLoadTimeoutMs = new ConfigFlag<Long>(10000L);

	<T> T get(ConfigFlag<T> flag) {
		return flag.defaultValue;
	}
}
