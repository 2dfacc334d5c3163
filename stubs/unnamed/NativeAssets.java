package unnamed;

/** Stands in for the mobile-ads SDK's NativeAd; only its Image type is used. */
interface NativeAssets {
	interface Image {
	}
}
