package unnamed;

/** Stands in for the ads SDK's network response data. */
interface ResponseData {
}
