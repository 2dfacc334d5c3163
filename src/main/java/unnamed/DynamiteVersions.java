/*
 * Supplies the two version lookups that the policy classes call, delegating each one directly to
 * DynamiteModule's static a methods with the context, module id and flag unchanged.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersions implements DynamiteModule.b.a {
    public DynamiteVersions() {
    }

    @Override
    public final int a(Context context, String moduleId) {
        return DynamiteModule.a(context, moduleId);
    }

    @Override
    public final int a(Context context, String moduleId, boolean forceStaging) {
        return DynamiteModule.a(context, moduleId, forceStaging);
    }
}
