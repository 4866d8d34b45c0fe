/*
 * Defines the shared callback type and default reason; requestPermission passes a null title, so
 * its dialog carries only the reason.
 */
package base.common.app.permission;

import androidx.fragment.app.Fragment;

public class PermissionHelper {
    public static final String defaultReason = "需要定位权限来显示您的位置和附近的地点";

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestPermission(Fragment fragment, String reason, String[] permissions, PermissionCallback callback) {
        PermissionDialogHelper.request(fragment.requireActivity(), null, reason, permissions, callback);
    }
}
