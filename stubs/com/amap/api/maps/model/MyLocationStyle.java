// Stand-in for AMap's map SDK (com.amap.api.maps): the look of the location layer, which this plain view does not draw.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
