/*
 * Map style dialog whose controls write straight to SettingConfig as they change. The positive
 * button only closes it, and onDismiss announces every close on EventBus.
 */
package com.alvedor.a213.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alvedor.a213.entity.DismissDialogEventBus;
import com.alvedor.a213.entity.SettingConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the map type and overlook, kept in SettingConfig; posts DismissDialogEventBus when closed.
 */
public class StyleDialog extends DialogFragment {
    /**
     * overLook only seeds the checkbox; it comes from the caller, not from SettingConfig.
     */
    public static StyleDialog newInstance(boolean overLook) {
        StyleDialog dialog = new StyleDialog();
        Bundle args = new Bundle();
        args.putBoolean("overLook", overLook);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built in code and placed below the list with setView.
        CheckBox overLook = new CheckBox(requireActivity());
        overLook.setText("俯视");
        overLook.setChecked(requireArguments().getBoolean("overLook"));
        // Saved at once as 1 or 0, so the choice sticks even when the dialog is closed with back.
        overLook.setOnCheckedChangeListener((button, checked) -> SettingConfig.setMapTagOverLook(checked ? 1 : 0));
        return new AlertDialog.Builder(requireActivity())
                .setTitle("地图样式")
                // Map type 1, 2, 3 is the item's place + 1
                .setSingleChoiceItems(new String[]{"标准", "卫星", "夜间"}, SettingConfig.getMapType() - 1,
                        (dialog, which) -> SettingConfig.setMapType(which + 1))
                .setView(overLook)
                .setPositiveButton("确定", null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Posted on every dismissal, by OK or by back, so subscribers can re-read the saved
        // settings.
        EventBus.getDefault().post(new DismissDialogEventBus());
    }
}
