package unnamed;

/** Stands in for the Play-services Result of an API call. */
interface CallResult {
}
