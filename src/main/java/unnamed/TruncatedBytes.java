/*
 * Passes the parent wrapper a copy of only the first 25 bytes, while getBytes returns the full
 * array it was given, not a copy.
 */
package unnamed;

import java.util.Arrays;

import unnamed.Certificates.BytesWrapper;

final class TruncatedBytes extends BytesWrapper {
    private final byte[] bytes;

    TruncatedBytes(byte[] bytes) {
        // Input shorter than 25 bytes is padded with zero bytes in the copy, and a null array
        // throws.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    final byte[] getBytes() {
        return bytes;
    }
}
