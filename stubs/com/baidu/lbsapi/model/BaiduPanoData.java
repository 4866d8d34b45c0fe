// Stand-in for Baidu's panorama SDK (com.baidu.lbsapi): the answer of a panorama lookup.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final boolean streetPano;
    private final String name;

    public BaiduPanoData(boolean streetPano, String name) {
        this.streetPano = streetPano;
        this.name = name;
    }

    public boolean hasStreetPano() {
        return streetPano;
    }

    public String getName() {
        return name;
    }
}
