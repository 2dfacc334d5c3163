package unnamed;

/** Stands in for the mobile-ads SDK's parameters of one ad load: the request and the response to render. */
final class AdRequestParams {
	AdResponse response;
	int errorCode;
	Request request;
	AdDimensions adSize;
	long elapsedTime, loadTimestamp;
	String adSettings, serviceInfo;

	static final class Request {
		Object adRequest;
		String queryData;
	}
}
