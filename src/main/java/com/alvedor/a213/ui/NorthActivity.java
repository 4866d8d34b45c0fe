package com.alvedor.a213.ui;

import android.app.Activity;

// 指南针: the larger program fills this screen
public class NorthActivity extends Activity {
}
