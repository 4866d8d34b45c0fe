package com.alvedor.a213.ui;

import android.app.Activity;

/**
 * The 登录 screen; what it does inside belongs to the larger program.
 */
public class LoginDH19Activity extends Activity {
}
