package unnamed;

/** Stands in for the mobile-ads SDK's legacy network extras. */
interface LegacyExtras {
}
