package unnamed;

/** Stands in for the mobile-ads SDK's environment handed to the native renderer. */
interface AdEnvironment {
}
