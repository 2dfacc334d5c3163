package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stands in for the mobile-ads SDK's background task: render() runs doWork() on a worker thread, cancel() stops it. */
abstract class AdTask implements AdRenderer {
	private static final ExecutorService worker = Executors.newCachedThreadPool();
	private Future<?> future;

	AdTask() {
	}

	AdTask(boolean background) {
	}

	abstract void doWork();

	abstract void onRendered();

	@Override
	public final Object render() {
		return future = worker.submit(new Runnable() {
			@Override
			public void run() {
				doWork();
			}
		});
	}

	@Override
	public final void cancel() {
		future.cancel(true);
	}
}
