/*
 * Opened through startAc, which puts the mode in the intent; onCreate appends that number to the
 * window title.
 */
package com.alvedor.a213.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The measure screen, opened in mode 0 or 1; the measuring belongs to the larger program.
 */
public class MeasureUse1Activity extends Activity {
    public static final String EXTRA_MODE = "mode";

    public static void startAc(Activity activity, int mode) {
        activity.startActivity(new Intent(activity, MeasureUse1Activity.class).putExtra(EXTRA_MODE, mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so a plain start shows mode 0.
        setTitle(getTitle() + " " + getIntent().getIntExtra(EXTRA_MODE, 0));
    }
}
