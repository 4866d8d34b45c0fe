// Stand-in for AMap's map SDK (com.amap.api.maps): a marker added to the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }
}
