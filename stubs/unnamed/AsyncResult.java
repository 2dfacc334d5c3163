package unnamed;

/** Stands in for the Play-services Task. */
interface AsyncResult {
}
