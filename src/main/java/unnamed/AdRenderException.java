/*
 * Checked exception that carries an integer error code next to its message. AdRendererTask reads
 * the code to choose a log level and to build the error response.
 */
package unnamed;

public final class AdRenderException extends Exception {
    private final int errorCode;

    public AdRenderException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
