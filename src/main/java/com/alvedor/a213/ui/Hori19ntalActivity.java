package com.alvedor.a213.ui;

import android.app.Activity;

/**
 * The 水平仪 screen; what it does inside belongs to the larger program.
 */
public class Hori19ntalActivity extends Activity {
}
