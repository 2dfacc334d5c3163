/*
 * A Runnable that, when run, clears the owning ConnectionClient's session store entry for its
 * session key.
 */
package unnamed;

/*package*/ final class DelayedDisconnect implements Runnable {

    DelayedDisconnect(final ConnectionClient connectionClient) {
        this.client = connectionClient;
    }
    private final ConnectionClient client;

    @Override
    public final void run() {
        this.client.sessionStore.clear(this.client.sessionKey);
    }
}
