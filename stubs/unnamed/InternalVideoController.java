package unnamed;

/** Stands in for the mobile-ads SDK's internal video controller. */
interface InternalVideoController {
}
