/*
 * Runnable that delivers a finished AdLoadResult to the task's listener on the UI thread.
 */
package unnamed;

final class AdRendererResultTask implements Runnable {
    private final AdRendererTask task;
    private final AdLoadResult result;

    AdRendererResultTask(AdRendererTask adRendererTask, AdLoadResult adLoadResult) {
        this.task = adRendererTask;
        this.result = adLoadResult;
    }

    @Override
    public final void run() {
        // Holding renderLock means delivery waits until doWork on the other thread has left its
        // synchronized block, so the listener never runs while rendering still holds the lock.
        synchronized (this.task.renderLock) {
            this.task.listener.onResult(this.result);
        }
    }
}
