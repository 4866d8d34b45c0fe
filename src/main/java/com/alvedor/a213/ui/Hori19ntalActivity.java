package com.alvedor.a213.ui;

import android.app.Activity;

// 水平仪: the larger program fills this screen
public class Hori19ntalActivity extends Activity {
}
