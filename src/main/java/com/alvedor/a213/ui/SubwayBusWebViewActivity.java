/*
 * startIntent stores the line type under EXTRA_TYPE, and onCreate turns that type into the title.
 */
package com.alvedor.a213.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The line map screen: type 2 subway lines, 1 bus lines; the line maps belong to the larger program.
 */
public class SubwayBusWebViewActivity extends Activity {
    public static final String EXTRA_TYPE = "type";

    public static void startIntent(Activity activity, int type) {
        activity.startActivity(new Intent(activity, SubwayBusWebViewActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value but 2 gives the bus title, and so does a missing extra, which defaults to 1.
        // For example, type 3 shows 公交线路.
        setTitle(getIntent().getIntExtra(EXTRA_TYPE, 1) == 2 ? "地铁线路" : "公交线路");
    }
}
