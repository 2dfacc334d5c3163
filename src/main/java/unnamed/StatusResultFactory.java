/*
 * Wraps a Status as a SuccessStatusResult when status_.c() returns true, and as a plain
 * StatusResult otherwise.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class StatusResultFactory {
    @NonNull
    public static StatusResult fromStatus(@NonNull final Status status_) {
        if (status_.c()) {
            return new SuccessStatusResult(status_);
        }
        return new StatusResult(status_);
    }
}
