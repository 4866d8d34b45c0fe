/*
 * A Runnable handed out by requestPanorama; when fragment.isPermiss2() is true, it requests the
 * location permission with a PanoramaCallback bound to this loader.
 */
package com.alvedor.a213.ui;

import base.common.app.permission.AppPermissions;
import base.common.app.permission.PermissionHelper;

import com.amap.api.maps.model.LatLng;

public class PanoramaLoader implements Runnable {
    public final Map209Fragment fragment;
    public final LatLng location;

    public PanoramaLoader(Map209Fragment fragment, LatLng location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public void run() {
        try {
            if (fragment.isPermiss2()) {
                PermissionHelper.requestPermission(fragment, PermissionHelper.defaultReason, AppPermissions.location, new PanoramaCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, the trace is printed and all overlays on the fragment's map are
            // cleared.
            fragment.aMap.clear();
        }
    }
}
