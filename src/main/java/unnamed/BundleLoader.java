/*
 * Bundle provider that ignores the context and returns an already completed future holding a new,
 * empty Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

@AdComponent
public final class BundleLoader implements BundleProvider {
    @Override
    public final AdFuture<Bundle> loadBundle(Context context) {
        return AdFutures.immediate(new Bundle());
    }
}
