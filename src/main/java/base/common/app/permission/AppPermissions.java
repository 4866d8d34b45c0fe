/*
 * Holds shared permission name arrays; location lists fine location, then coarse location.
 */
package base.common.app.permission;

import android.Manifest;

public class AppPermissions {
    public static final String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
