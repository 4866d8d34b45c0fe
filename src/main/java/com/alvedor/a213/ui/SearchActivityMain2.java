/*
 * startAc and onCreate share EXTRA_QUERY, and the query sent is appended to the screen's title
 * after a space.
 */
package com.alvedor.a213.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The search screen, opened with a query; the search itself belongs to the larger program.
 */
public class SearchActivityMain2 extends Activity {
    public static final String EXTRA_QUERY = "query";

    public static void startAc(Activity activity, String query) {
        activity.startActivity(new Intent(activity, SearchActivityMain2.class).putExtra(EXTRA_QUERY, query));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, so the title ends in "null". An empty query, as the home tab
        // sends, leaves a trailing space.
        setTitle(getTitle() + " " + getIntent().getStringExtra(EXTRA_QUERY));
    }
}
