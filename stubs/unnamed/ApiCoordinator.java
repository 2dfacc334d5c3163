package unnamed;

/** Stands in for the Play-services API manager that serves an ApiFragment (not rebuilt). */
interface ApiCoordinator {
	void attach(ApiFragment fragment);

	void detach(ApiFragment fragment);

	void handleResolutionFailure(ConnectResult result, int requestCode);

	void retryResolution();
}
