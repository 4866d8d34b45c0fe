/*
 * A SearchActivityMain2 reached under its own class name; startAc differs only in the class it
 * targets.
 */
package com.alvedor.a213.ui;

import android.app.Activity;
import android.content.Intent;

public class Search2Activity extends SearchActivityMain2 {
    public static void startAc(Activity activity, String query) {
        activity.startActivity(new Intent(activity, Search2Activity.class).putExtra(EXTRA_QUERY, query));
    }
}
