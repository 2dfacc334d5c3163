package unnamed;

/** Stands in for the ads SDK's parsed network response. */
interface Response<T> {
}
