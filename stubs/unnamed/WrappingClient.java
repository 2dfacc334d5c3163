package unnamed;

/** Stands in for a Play-services client that wraps another; calls go to the inner one. */
interface WrappingClient {
	ServiceApi.AnyClient unwrap();
}
