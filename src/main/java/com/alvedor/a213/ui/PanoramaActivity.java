/*
 * Shows one point in street view, building its views in code with no layout file: a padded text
 * line with the address and "latitude, longitude" sits above the panorama in a vertical layout.
 * The point comes only from the launching intent.
 */
package com.alvedor.a213.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvedor.a213.entity.PoiBean;
import com.baidu.lbsapi.panoramaview.PanoramaView;

/**
 * Street view of the "poi" extra: its address and coordinates above the panorama view.
 */
public class PanoramaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "poi" extra, poi is null and the setText below throws a NullPointerException.
        PoiBean poi = getIntent().getParcelableExtra("poi");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView address = new TextView(this);
        address.setPadding(32, 32, 32, 32);
        address.setText(poi.getAddress() + "\n" + poi.getLatitude() + ", " + poi.getLongitude());
        layout.addView(address);
        // Height 0 with weight 1 gives the panorama all the height left below the address text.
        layout.addView(new PanoramaView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
