package unnamed;

/** Stands in for the Play-services key of one API and its options. */
interface ApiKey<T> {
}
