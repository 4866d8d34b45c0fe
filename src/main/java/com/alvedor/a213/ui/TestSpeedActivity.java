package com.alvedor.a213.ui;

import android.app.Activity;

// 测速: the larger program fills this screen
public class TestSpeedActivity extends Activity {
}
