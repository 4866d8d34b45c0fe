/*
 * Asks for runtime permissions behind an explanatory dialog. request checks the current grants,
 * shows a non-cancelable dialog on the main thread, and on OK askSystem registers a one-off result
 * launcher and starts the system prompt. Every outcome re-checks all permissions through granted,
 * so the callback gets onGranted only when all are held. requestFromFragment and
 * requestFromActivity fill in defaultReason.
 */
package base.common.app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one implementation behind both permission helpers.
 */
public class PermissionDialogHelper {
    /**
     * Gives each registration a distinct key such as permission#0 or permission#1, so overlapping
     * requests never share a registry entry.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public static void requestFromFragment(Fragment fragment, String title, String[] permissions, PermissionHelper.PermissionCallback callback) {
        request(fragment.requireActivity(), title, PermissionHelper.defaultReason, permissions, callback);
    }

    public static void requestFromActivity(Activity activity, String title, String[] permissions, PermissionHelper.PermissionCallback callback) {
        request(activity, title, PermissionHelper.defaultReason, permissions, callback);
    }

    /**
     * All granted already: onGranted at once, on the calling thread. Else a dialog with title and
     * reason, on the main thread: OK asks the system and then calls onGranted when all are granted,
     * else onDenied; Cancel calls onDenied.
     */
    public static void request(Activity activity, String title, String reason, String[] permissions, PermissionHelper.PermissionCallback callback) {
        if (granted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // Wrapped in a Runnable so it can be created on the main thread; setCancelable(false)
        // stops back presses from closing it without a callback.
        Runnable dialog = () -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(reason)
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> askSystem((ComponentActivity) activity, permissions, callback))
                .setNegativeButton("取消", (d, which) -> callback.onDenied())
                .show();
        // Off the main thread the dialog is posted, so the callback can fire after request has
        // returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dialog.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dialog);
        }
    }

    @SuppressWarnings("unchecked")
    private static void askSystem(ComponentActivity activity, String[] permissions, PermissionHelper.PermissionCallback callback) {
        // The one-element array lets the result lambda reach the launcher, which is assigned only
        // after register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering on the registry directly, with no lifecycle owner, works after the activity
        // has started; the activity must be a ComponentActivity.
        launcher[0] = activity.getActivityResultRegistry().register("permission#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistering first frees the key and the callback after the single result.
                    launcher[0].unregister();
                    // Ignores the result map and re-checks every permission, so a partial grant
                    // counts as a denial.
                    if (granted(activity, permissions)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0].launch(permissions);
    }

    /**
     * An empty array counts as all granted, so request calls onGranted without showing a dialog.
     */
    private static boolean granted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
