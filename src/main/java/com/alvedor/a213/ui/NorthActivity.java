package com.alvedor.a213.ui;

import android.app.Activity;

/**
 * The 指南针 screen; what it does inside belongs to the larger program.
 */
public class NorthActivity extends Activity {
}
