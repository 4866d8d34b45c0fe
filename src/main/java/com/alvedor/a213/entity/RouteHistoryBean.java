/*
 * Immutable view of one stored route's end point, parsed once from its JSON object.
 */
package com.alvedor.a213.entity;

import org.json.JSONObject;

/**
 * One stored route; the screens use its end point. index is its place in the stored history.
 */
public class RouteHistoryBean {
    public final int index;
    private final String nameEnd;
    private final String addressEnd;
    private final double latEnd;
    private final double lngEnd;

    public RouteHistoryBean(int index, JSONObject json) {
        this.index = index;
        // optString gives an empty string for a missing name, and optDouble gives NaN for a
        // missing or non-numeric coordinate.
        nameEnd = json.optString("nameEnd");
        addressEnd = json.optString("addressEnd");
        latEnd = json.optDouble("latEnd");
        lngEnd = json.optDouble("lngEnd");
    }

    public String getNameEnd() {
        return nameEnd;
    }

    public String getAddressEnd() {
        return addressEnd;
    }

    public double getLatEnd() {
        return latEnd;
    }

    public double getLngEnd() {
        return lngEnd;
    }
}
