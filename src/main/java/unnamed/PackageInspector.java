/*
 * Answers permission, package and instant app questions through the stored Context and its
 * PackageManager. Most methods pass straight through. isCallerInstantApp chooses its path by
 * caller uid and SDK level, and isPackageOfUid chooses by SDK level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public class PackageInspector {
    private final Context context;

    public PackageInspector(Context context) {
        this.context = context;
    }

    /**
     * checkCallingOrSelfPermission also grants when the call is not coming from another process
     * and this app holds the permission. The result is PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public int checkCallingPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Flags 0 are enough to get the label; an unknown package throws NameNotFoundException.
     */
    public CharSequence getAppLabel(String packageName)
            throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        return context.getPackageManager().getApplicationLabel(applicationInfo);
    }

    public boolean isCallerInstantApp() {
        // A call from this app's own uid is answered by InstantAppChecker for this context.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecker.isInstantApp(context);
        }
        // Asking PackageManager.isInstantApp about another package needs API 26, so older devices
        // return false.
        if (!SdkVersions.isAtLeastO()) {
            return false;
        }
        String callingPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // getNameForUid gives null for an unknown uid, which is treated as not an instant app.
        if (callingPackageName != null) {
            return context.getPackageManager().isInstantApp(callingPackageName);
        }
        return false;
    }

    @TargetApi(19)
    public boolean isPackageOfUid(int uid, String packageName) {
        if (SdkVersions.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        }

        // Before KitKat the uid's packages are scanned instead; a null packageName or a null
        // package list yields false.
        String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
        if (packageName == null || packageNames == null) {
            return false;
        }
        for (int i = 0; i < packageNames.length; i++) {
            if (packageName.equals(packageNames[i])) {
                return true;
            }
        }

        return false;
    }

    public String[] getPackagesForUid(int uid) {
        return context.getPackageManager().getPackagesForUid(uid);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
