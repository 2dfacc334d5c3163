/*
 * Runnable that AdRendererTask posts to the UI thread when renderAd fails. It only calls the
 * task's onRendered hook, which is empty unless a subclass overrides it.
 */
package unnamed;

final class AdRendererFailureTask implements Runnable {
    private final AdRendererTask task;

    AdRendererFailureTask(AdRendererTask adRendererTask) {
        this.task = adRendererTask;
    }

    @Override
    public final void run() {
        this.task.onRendered();
    }
}
