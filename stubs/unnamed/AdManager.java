package unnamed;

/** Stands in for the mobile-ads SDK's ad manager that asks for a renderer. */
interface AdManager {
}
