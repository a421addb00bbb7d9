/*
 * Reads a package's versionCode through PackageManager and returns -1 when the package cannot be
 * found.
 */
package app.modules;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ModuleVersions {

    /** -1 when absent; includeUninstalled also finds a package removed with its data kept. */
    public static int localVersion(Context context, String packageName, boolean includeUninstalled) {
        try {
            // With flag 0 only installed packages match; MATCH_UNINSTALLED_PACKAGES widens the
            // search.
            return context.getPackageManager().getPackageInfo(packageName, includeUninstalled ? PackageManager.MATCH_UNINSTALLED_PACKAGES : 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
