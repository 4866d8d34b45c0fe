/*
 * Holds the map tab's views, found by id under one root: the map controls, the MapView, and the
 * music bar with its play, previous, next, close, name and progress views. bind is the static
 * factory BaseFragment reaches by reflection.
 */
package com.alvedor.a213.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvedor.a213.view.MusicProgressView;
import com.amap.api.maps.MapView;
import com.xiaoye.awwxdt.R;

public final class FragmentMaptab2Binding {
    public final TextView tvMapNo;
    public final View btnCloseMusic;
    public final View musicLayout;
    public final View btnLocalMusic;
    public final ImageView ivPlay;
    public final View btnPrevious;
    public final View btnNext;
    public final View btnStreetView;
    public final View btnMapStyle;
    public final View btnLocation;
    /**
     * Only looked up here; this class makes no lifecycle calls on the map view.
     */
    public final MapView mapView;
    public final View btnZoomIn;
    public final View btnZoomOut;
    public final View btnSearch;
    public final MusicProgressView musicProgress;
    public final TextView tvMusicName;

    /**
     * Each lookup returns null when its id is missing under root, and a view of the wrong class
     * throws ClassCastException at its assignment.
     */
    private FragmentMaptab2Binding(View root) {
        tvMapNo = root.findViewById(R.id.tvMapNo);
        btnCloseMusic = root.findViewById(R.id.btnCloseMusic);
        musicLayout = root.findViewById(R.id.musicLayout);
        btnLocalMusic = root.findViewById(R.id.btnLocalMusic);
        ivPlay = root.findViewById(R.id.ivPlay);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        btnNext = root.findViewById(R.id.btnNext);
        btnStreetView = root.findViewById(R.id.btnStreetView);
        btnMapStyle = root.findViewById(R.id.btnMapStyle);
        btnLocation = root.findViewById(R.id.btnLocation);
        mapView = root.findViewById(R.id.mapView);
        btnZoomIn = root.findViewById(R.id.btnZoomIn);
        btnZoomOut = root.findViewById(R.id.btnZoomOut);
        btnSearch = root.findViewById(R.id.btnSearch);
        musicProgress = root.findViewById(R.id.musicProgress);
        tvMusicName = root.findViewById(R.id.tvMusicName);
    }

    /**
     * Returns a fresh binding on every call, so callers keep the one they need.
     */
    public static FragmentMaptab2Binding bind(View root) {
        return new FragmentMaptab2Binding(root);
    }
}
