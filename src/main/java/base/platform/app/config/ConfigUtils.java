/*
 * Reads one string from the application's manifest meta-data on every call; nothing is cached.
 */
package base.platform.app.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's settings: meta-data of the manifest's application.
 */
public class ConfigUtils {
    /**
     * Returns null when there is no meta-data, the key is missing, the value is not a String, or
     * the package lookup fails.
     */
    public static String getString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
