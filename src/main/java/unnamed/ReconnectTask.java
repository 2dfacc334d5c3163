/*
 * Queued by ConnectionRouter when a call hits a dead binder. When performed, it reports the
 * connection as suspended with cause 1 through that router.
 */
package unnamed;

final class ReconnectTask extends ConnectionTask {
    ReconnectTask(final ConnectionRouter connectionRouter, final ConnectionCallbacks connectionCallbacks) {
        super(connectionCallbacks);
        this.connectionRouter = connectionRouter;
    }

    private final ConnectionRouter connectionRouter;

    @Override
    public final void perform() {
        this.connectionRouter.onConnectionSuspended(1);
    }
}
