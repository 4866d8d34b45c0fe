// Stand-in for Baidu's panorama SDK (com.baidu.lbsapi), which no registry serves: looks the point up
// in the small data file panorama_points.txt beside this file.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.location.Location;

import com.baidu.lbsapi.model.BaiduPanoData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PanoramaRequest {
    // How near a panorama point must be, in metres
    private static final float RANGE = 200;
    private static PanoramaRequest instance;
    private final List<String[]> points = new ArrayList<>();

    private PanoramaRequest() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PanoramaRequest.class.getResourceAsStream("panorama_points.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.startsWith("#") && !line.isBlank()) {
                    points.add(line.split(","));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    /**
     * The nearest panorama point within range of the given point, longitude first.
     */
    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        String[] nearest = null;
        float nearestDistance = RANGE;
        float[] distance = new float[1];
        for (String[] point : points) {
            Location.distanceBetween(lat, lon, Double.parseDouble(point[0]), Double.parseDouble(point[1]), distance);
            if (distance[0] <= nearestDistance) {
                nearest = point;
                nearestDistance = distance[0];
            }
        }
        return nearest == null ? new BaiduPanoData(false, null) : new BaiduPanoData(true, nearest[2]);
    }
}
