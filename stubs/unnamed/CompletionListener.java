package unnamed;

/** Stands in for the Play-services OnCompleteListener. */
interface CompletionListener {
	void onComplete(AsyncResult result);
}
