/*
 * Reads and writes two int preferences; with nothing stored, the map type reads as 1 and overlook
 * as 0.
 */
package com.alvedor.a213.entity;

import com.alvedor.a213.net.util.SharePreferenceUtils;

/**
 * The map settings that StyleDialog saves: map type (1 standard, 2 satellite, 3 night) and overlook (1 = on).
 */
public class SettingConfig {
    public static int getMapTagOverLook() {
        return (int) SharePreferenceUtils.get("MAP_TAG_OVERLOOK", 0);
    }

    public static void setMapTagOverLook(int overLook) {
        SharePreferenceUtils.put("MAP_TAG_OVERLOOK", overLook);
    }

    public static int getMapType() {
        return (int) SharePreferenceUtils.get("MAP_TYPE", 1);
    }

    /**
     * No range check: values outside 1 to 3 are stored as given.
     */
    public static void setMapType(int mapType) {
        SharePreferenceUtils.put("MAP_TYPE", mapType);
    }
}
