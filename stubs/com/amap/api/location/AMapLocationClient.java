// Stand-in for AMap's location SDK (com.amap.api.location), which needs AMap's servers: hands on to
// Android's LocationManager (GPS and network providers) and Geocoder for the city.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient implements LocationListener {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the option, unlike AMap's client, which takes its mode and interval from
     * it. Here GPS and network are always polled every 2000 ms.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * Gives the listener the providers' last known fixes, then later fixes.
     */
    public void startLocation() {
        for (String provider : PROVIDERS) {
            try {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                locationManager.requestLocationUpdates(provider, 2000, 0, this, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopLocation() {
        locationManager.removeUpdates(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener == null) {
            return;
        }
        AMapLocation fix = new AMapLocation(location);
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                fix.setCity(addresses.get(0).getLocality());
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        listener.onLocationChanged(fix);
    }
}
