package unnamed;

/** Stands in for the mobile-ads SDK's marker annotation on its ad-view and native-ad classes. */
@interface AdsComponent {
}
