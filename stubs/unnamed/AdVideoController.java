package unnamed;

/** Stands in for the mobile-ads SDK's VideoController of a native ad. */
interface AdVideoController {
}
