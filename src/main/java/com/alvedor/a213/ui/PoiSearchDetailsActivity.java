/*
 * Opens and fills a text-only details screen. startAc packs the PoiBean as the "poi" extra and
 * onCreate reads it back under the same key, so the two keys must change together.
 */
package com.alvedor.a213.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alvedor.a213.entity.PoiBean;

/**
 * Details of a POI: its name, address and coordinates.
 */
public class PoiSearchDetailsActivity extends Activity {
    public static void startAc(Activity activity, PoiBean poi) {
        activity.startActivity(new Intent(activity, PoiSearchDetailsActivity.class).putExtra("poi", poi));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the screen is started without the extra, and then the setText below
        // throws.
        PoiBean poi = getIntent().getParcelableExtra("poi");
        TextView details = new TextView(this);
        details.setPadding(32, 32, 32, 32);
        details.setText(poi.getName() + "\n" + poi.getAddress() + "\n" + poi.getLatitude() + ", " + poi.getLongitude());
        setContentView(details);
    }
}
