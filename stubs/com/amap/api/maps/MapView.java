// Stand-in for AMap's map SDK (com.amap.api.maps): a plain view with no map drawing and no network;
// each marker shows as a child view with its icon.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /**
     * Empty here, while AMap's MapView creates its map in this call.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    // Tears the location layer down with the map
    public void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
