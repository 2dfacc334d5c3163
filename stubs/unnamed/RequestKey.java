package unnamed;

/** Stands in for the ads SDK's network request. */
interface RequestKey<T> {
}
