/*
 * Interface for a request handler. It has an error callback that may throw Model, and getters for
 * an integer code and status.
 */
package unnamed;

public interface AdRequestHandler {
    void handleError(Model model) throws Model;

    int getCode();

    int getStatus();
}
