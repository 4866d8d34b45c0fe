// Stand-in for AMap's location SDK (com.amap.api.location): the client always asks GPS and network.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /**
     * This stub ignores the mode, unlike AMap's option, which keeps it.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
