/*
 * A GoogleApiClient whose six overridden methods all throw UnsupportedOperationException carrying
 * the message given at construction. Connecting, disconnecting, dumping or calling any of the
 * other overrides therefore fails at once with that same text.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class UnsupportedApiClient extends GoogleApiClient {
    /**
     * The text put into every exception this client throws. It is not checked, so a null message
     * gives exceptions whose message is null.
     */
    private final String message;

    public UnsupportedApiClient(final String message) {
        this.message = message;
    }

    @Override
    public void a(@NonNull final GoogleApiClient.c listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void dump(final String prefix, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] args) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void b(@NonNull final GoogleApiClient.c listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public boolean b() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void connect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void disconnect() {
        throw new UnsupportedOperationException(this.message);
    }
}
