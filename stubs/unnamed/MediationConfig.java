package unnamed;

/** Stands in for the mobile-ads SDK's mediation configuration. */
interface MediationConfig {
}
