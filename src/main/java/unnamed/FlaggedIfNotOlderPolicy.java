/*
 * Reads a from the two-argument lookup and b from the three-argument lookup with the flag always
 * true. c is 0 when both are zero, 1 when b is at least a, otherwise -1, so a=3, b=3 gives 1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class FlaggedIfNotOlderPolicy implements DynamiteModule.b {
    public FlaggedIfNotOlderPolicy() {
    }

    @Override
    public final DynamiteModule.b.b_2 a(Context context, String moduleId, DynamiteModule.b.a versions) {
        DynamiteModule.b.b_2 result = new DynamiteModule.b.b_2();
        result.a = versions.a(context, moduleId);
        result.b = versions.a(context, moduleId, true);
        if (result.a == 0 && result.b == 0) {
            result.c = 0;
        } else if (result.b >= result.a) {
            result.c = 1;
        } else {
            result.c = -1;
        }
        return result;
    }
}
