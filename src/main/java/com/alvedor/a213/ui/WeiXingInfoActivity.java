package com.alvedor.a213.ui;

import android.app.Activity;

/**
 * The 卫星 screen; what it does inside belongs to the larger program.
 */
public class WeiXingInfoActivity extends Activity {
}
