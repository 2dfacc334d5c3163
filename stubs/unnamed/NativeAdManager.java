package unnamed;

/** Stands in for the mobile-ads SDK's manager of native ads. */
interface NativeAdManager extends AdManager {
}
