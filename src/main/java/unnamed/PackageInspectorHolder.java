/*
 * Keeps one PackageInspector per process, created on the first call and returned to every later
 * call.
 */
package unnamed;

import android.content.Context;

public class PackageInspectorHolder {
    private static PackageInspectorHolder INSTANCE = new PackageInspectorHolder();
    private PackageInspector checker = null;

    public static PackageInspector getInstance(Context context) {
        return INSTANCE.getChecker(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one inspector, and later calls ignore
     * their context. The application context is stored, falling back to the given context when it
     * is null, so no Activity is held.
     */
    public synchronized PackageInspector getChecker(Context context) {
        if (checker == null) {
            Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext()
                    : context;
            checker = new PackageInspector(appContext);
        }
        return checker;
    }
}
