/*
 * Holds named permission sets; DEFAULT reuses the shared location pair unchanged.
 */
package base.app.core.util;

import base.common.app.permission.AppPermissions;

public class PermissionGroups {
    // Fine and coarse location
    public static final String[] DEFAULT = AppPermissions.location;
}
