// Stand-in for AMap's map SDK (com.amap.api.maps): how the location layer locates and shows a fix.
package com.amap.api.maps.model;

public class MyLocationStyle {
    long interval = 1000;
    int myLocationType;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
