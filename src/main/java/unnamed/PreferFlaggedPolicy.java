/*
 * Queries the three-argument lookup with the flag true first. A nonzero b sets c to 1 and skips
 * the two-argument lookup, leaving a unassigned. Otherwise a nonzero a sets c to -1, and when both
 * are zero c is not assigned.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferFlaggedPolicy implements DynamiteModule.b {
    public PreferFlaggedPolicy() {
    }

    @Override
    public final DynamiteModule.b.b_2 a(Context context, String moduleId, DynamiteModule.b.a versions) {
        DynamiteModule.b.b_2 result = new DynamiteModule.b.b_2();
        result.b = versions.a(context, moduleId, true);
        if (result.b != 0) {
            result.c = 1;
        } else {
            result.a = versions.a(context, moduleId);
            if (result.a != 0) {
                result.c = -1;
            }
        }
        return result;
    }
}
