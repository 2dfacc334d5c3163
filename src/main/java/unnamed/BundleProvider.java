/*
 * Interface that supplies a Bundle for a context asynchronously, through an AdFuture.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public interface BundleProvider {
    AdFuture<Bundle> loadBundle(Context context);
}
