package com.alvedor.a213.ui;

import android.app.Activity;

// 登录: the larger program fills this screen
public class LoginDH19Activity extends Activity {
}
