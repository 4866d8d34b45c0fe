package com.alvedor.a213.ui;

import android.app.Activity;

// GPS雷达: the larger program fills this screen
public class RadNsActivity extends Activity {
}
