package unnamed;

/** Stands in for the Play-services LifecycleCallback: lifecycle hooks of a host screen (not rebuilt). */
abstract class FragmentLifecycleCallback {
	FragmentLifecycleCallback(Object host) {
	}

	void onStart() {
	}

	void onResume() {
	}

	void onStop() {
	}

	abstract void onResolutionFailed(ConnectResult result, int requestCode);

	abstract void onResolutionRetried();
}
