/*
 * Gives a byte wrapper bytes that are computed lazily and held only through a weak reference, so
 * the garbage collector may drop them and the next getBytes call recomputes them with the
 * subclass's computeBytes.
 */
package unnamed;

import java.lang.ref.WeakReference;

import unnamed.Certificates.BytesWrapper;

abstract class CachedBytes extends BytesWrapper {
    /**
     * Shared reference whose referent is null, so the first getBytes call always computes.
     */
    private static final WeakReference<byte[]> EMPTY = new WeakReference(null);
    private WeakReference<byte[]> cachedBytes;

    CachedBytes(byte[] bytes) {
        super(bytes);
        this.cachedBytes = EMPTY;
    }

    @Override
    final byte[] getBytes() {
        byte[] result;
        // Locking on this keeps two threads from computing and storing at once while the cache is
        // empty.
        synchronized (this) {
            result = this.cachedBytes.get();
            if (result == null) {
                result = this.computeBytes();
                this.cachedBytes = new WeakReference(result);
            }
        }

        return result;
    }

    protected abstract byte[] computeBytes();
}
