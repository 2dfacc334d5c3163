package unnamed;

/** Stands in for the mobile-ads SDK's AdListener of an ad view. */
interface AdStateListener {
}
