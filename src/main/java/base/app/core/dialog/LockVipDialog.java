/*
 * Builds a plain alert with a fixed title and message; its one button has a null listener, so
 * tapping it just closes the dialog.
 */
package base.app.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tells the user that the feature needs VIP.
 */
public class LockVipDialog extends AlertDialog {
    public LockVipDialog(Activity activity) {
        super(activity);
        setTitle("VIP功能");
        setMessage("该功能需要开通VIP后使用");
        setButton(BUTTON_POSITIVE, "知道了", (DialogInterface.OnClickListener) null);
    }
}
