/*
 * Receives the location-permission result for a PanoramaLoader; on grant it asks Baidu's
 * PanoramaRequest for panorama data at the loader's point and writes the result into the loader's
 * fragment.
 */
package com.alvedor.a213.ui;

import base.common.app.permission.PermissionHelper;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;

public class PanoramaCallback implements PermissionHelper.PermissionCallback {
    public final PanoramaLoader loader;

    public PanoramaCallback(PanoramaLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onGranted() {
        // Arguments go longitude first, then latitude.
        BaiduPanoData data = PanoramaRequest.getInstance(loader.fragment.requireActivity())
                .getPanoramaInfoByLatLon(loader.location.longitude, loader.location.latitude);
        // Setting panoStatus to 1 together with panoAvailable lets openPanorama start.
        loader.fragment.panoStatus = 1;
        loader.fragment.panoAvailable = data.hasStreetPano();
        loader.fragment.poi.setLatitude(loader.location.latitude);
        loader.fragment.poi.setLongitude(loader.location.longitude);
        loader.fragment.poi.setAddress(data.getName());
    }

    @Override
    public void onDenied() {
    }
}
