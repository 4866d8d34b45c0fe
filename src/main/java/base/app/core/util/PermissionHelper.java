/*
 * Gives the home tab a thin entry point that forwards to PermissionDialogHelper.request, swapping
 * the title and activity arguments into that method's order.
 */
package base.app.core.util;

import android.app.Activity;

import base.common.app.permission.PermissionDialogHelper;

/**
 * The home tab's permission request; the same implementation as base.common.app.permission.
 */
public class PermissionHelper {
    public static final String DEFAULT_DESC = "需要定位权限来为您提供地图、测量和导航功能";

    /**
     * Lets callers name the callback type locally while it is still accepted wherever a
     * PermissionCallback is expected.
     */
    public interface Callback extends base.common.app.permission.PermissionHelper.PermissionCallback {
    }

    public static void request(String title, Activity activity, String desc, String[] permissions, Callback callback) {
        PermissionDialogHelper.request(activity, title, desc, permissions, callback);
    }
}
