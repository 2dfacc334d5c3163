/*
 * Runnable that passes DirectAdRenderer's result to its listener when the UI thread runs it.
 */
package unnamed;

final class DirectAdResultTask implements Runnable {
    private final DirectAdRenderer task;
    private final AdLoadResult result;

    DirectAdResultTask(DirectAdRenderer directAdRenderer, AdLoadResult adLoadResult) {
        this.task = directAdRenderer;
        this.result = adLoadResult;
    }

    @Override
    public final void run() {
        this.task.listener.onResult(this.result);
    }
}
