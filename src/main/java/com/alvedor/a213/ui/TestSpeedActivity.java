package com.alvedor.a213.ui;

import android.app.Activity;

/**
 * The 测速 screen; what it does inside belongs to the larger program.
 */
public class TestSpeedActivity extends Activity {
}
