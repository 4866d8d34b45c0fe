package com.alvedor.a213.ui;

import android.app.Activity;

// 卫星: the larger program fills this screen
public class WeiXingInfoActivity extends Activity {
}
