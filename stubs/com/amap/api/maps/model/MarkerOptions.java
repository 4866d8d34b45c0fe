// Stand-in for AMap's map SDK (com.amap.api.maps): with no map drawn, a marker shows at the view's centre,
// so its anchor and position are not kept.
package com.amap.api.maps.model;

public class MarkerOptions {
    BitmapDescriptor icon;

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }
}
