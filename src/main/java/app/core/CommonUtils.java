/*
 * Holds a shared logger and a helper that reads the calling package's versionCode through
 * PackageManager and returns it as a decimal string.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import common.TagLogger;

public abstract class CommonUtils {
    public static final TagLogger LOG = new TagLogger("CommonUtils", "");

    /**
     * Returns an empty string when the package cannot be found; the error is logged only when
     * ERROR is loggable.
     */
    public static String getAppVersionCode(Context context) {
        String appVersionCode = "";
        try {
            appVersionCode =
                    String.valueOf(
                            context
                                    .getPackageManager()
                                    .getPackageInfo(context.getPackageName(), 0)
                                    .versionCode);
        } catch (PackageManager.NameNotFoundException ex) {
            String message = "Exception thrown when trying to get app version ".concat(ex.toString());
            TagLogger logger = CommonUtils.LOG;
            // This check skips formatting and Log.e when ERROR output is filtered. Either way the
            // empty default set before the try is returned.
            if (logger.isLoggable(Log.ERROR)) {
                Log.e("CommonUtils", logger.format(message));
            }
        }
        return appVersionCode;
    }

}
