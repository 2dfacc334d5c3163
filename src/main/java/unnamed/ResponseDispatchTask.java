/*
 * A connection task created by ServiceCallbacks. When the controller runs it, it passes the stored
 * ServiceResponse to the owning ConnectionClient's handleResponse.
 */
package unnamed;

final class ResponseDispatchTask extends ConnectionTask {
    ResponseDispatchTask(final ServiceCallbacks serviceCallbacks, final ConnectionCallbacks connectionCallbacks, final ConnectionClient client, final ServiceResponse response) {
        super(connectionCallbacks);
        this.owner = client;
        this.response = response;
    }

    private final ConnectionClient owner;

    private final ServiceResponse response;

    @Override
    public final void perform() {
        this.owner.handleResponse(this.response);
    }
}
