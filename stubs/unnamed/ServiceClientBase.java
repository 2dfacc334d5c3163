package unnamed;

/** Stands in for the Play-services service client base (not rebuilt): only its binding listener is used. */
interface ServiceClientBase {
	interface BindingListener {
		void onReportServiceBinding(ConnectResult result);
	}
}
