package unnamed;

/** Stands in for the mobile-ads SDK's marker annotation on its ad-loading classes. */
@interface AdComponent {
}
