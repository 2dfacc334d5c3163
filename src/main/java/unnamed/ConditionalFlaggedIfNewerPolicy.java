/*
 * Picks between two version numbers for a module: a from the two-argument lookup, and b from the
 * three-argument lookup, whose flag is true only when a is zero. c becomes 0 when both are zero,
 * -1 when a is at least b, otherwise 1, so a tie such as a=4, b=4 gives -1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ConditionalFlaggedIfNewerPolicy implements DynamiteModule.b {
    public ConditionalFlaggedIfNewerPolicy() {
    }

    @Override
    public final DynamiteModule.b.b_2 a(Context context, String moduleId, DynamiteModule.b.a versions) {
        DynamiteModule.b.b_2 result = new DynamiteModule.b.b_2();
        result.a = versions.a(context, moduleId);
        if (result.a != 0) {
            result.b = versions.a(context, moduleId, false);
        } else {
            result.b = versions.a(context, moduleId, true);
        }
        if (result.a == 0 && result.b == 0) {
            result.c = 0;
        } else if (result.a >= result.b) {
            result.c = -1;
        } else {
            result.c = 1;
        }
        return result;
    }
}
