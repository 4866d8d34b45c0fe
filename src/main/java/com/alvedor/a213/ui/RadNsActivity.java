package com.alvedor.a213.ui;

import android.app.Activity;

/**
 * The GPS雷达 screen; what it does inside belongs to the larger program.
 */
public class RadNsActivity extends Activity {
}
