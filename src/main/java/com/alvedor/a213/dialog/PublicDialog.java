/*
 * Confirmation dialog rebuilt in onCreateDialog from the type stored in its arguments. The caller
 * sets a callback; OK passes the shown message to it, and Cancel only closes the dialog.
 */
package com.alvedor.a213.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alvedor.a213.entity.IDialogCallBack;

/**
 * A confirm dialog whose message depends on its type; OK calls the callback.
 */
public class PublicDialog extends DialogFragment {
    // Close the music player
    public static final int TYPE_CLOSE_MUSIC = 16;
    /**
     * Not kept in the arguments, so after the fragment is re-created this is null and OK only
     * closes the dialog.
     */
    private IDialogCallBack callBack;

    public static PublicDialog newInstance(int type) {
        PublicDialog dialog = new PublicDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Any type other than TYPE_CLOSE_MUSIC falls back to the generic question.
        String message = requireArguments().getInt("type") == TYPE_CLOSE_MUSIC ? "确定关闭音乐播放器吗？" : "确定吗？";
        return new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (callBack != null) {
                        callBack.ok(message);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
