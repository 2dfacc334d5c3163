package unnamed;

/** Stands in for the Play-services TaskCompletionSource. */
interface CompletionSource<T> {
}
