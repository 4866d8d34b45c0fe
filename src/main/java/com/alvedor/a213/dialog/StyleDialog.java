package com.alvedor.a213.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
    private static final String[] TYPES = {"标准", "卫星", "夜间"};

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
        LinearLayout layout = new LinearLayout(requireActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        RadioGroup types = new RadioGroup(requireActivity());
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton type = new RadioButton(requireActivity());
            type.setText(TYPES[i]);
            // The button's id is the map type
            type.setId(i + 1);
            types.addView(type);
        }
        types.check(SettingConfig.getMapType());
        types.setOnCheckedChangeListener((group, checkedId) -> SettingConfig.setMapType(checkedId));
        CheckBox overLook = new CheckBox(requireActivity());
        overLook.setText("俯视");
        overLook.setChecked(requireArguments().getBoolean("overLook"));
        overLook.setOnCheckedChangeListener((button, checked) -> SettingConfig.setMapTagOverLook(checked ? 1 : 0));
        layout.addView(types);
        layout.addView(overLook);
        return new AlertDialog.Builder(requireActivity())
                .setTitle("地图样式")
                .setView(layout)
                .setPositiveButton("确定", null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(new DismissDialogEventBus());
    }
}
