package unnamed;

/** Stands in for the ads SDK's network error, raised with the response data it came with. */
class Model extends Exception {
	final ResponseData response;

	Model() {
		this(null);
	}

	Model(ResponseData response) {
		this.response = response;
	}
}
