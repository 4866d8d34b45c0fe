/*
 * Holds the home layout's views, looked up by id under a given root. bind is the static factory
 * BaseFragment invokes by reflection, so its name and single View parameter must stay as they are.
 */
package com.alvedor.a213.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaoye.awwxdt.R;

public final class FragmentMainydBinding {
    public final View search;
    public final RecyclerView rvRouteHistory;
    public final View emptyView;
    public final View speedTest;
    public final View measureMode0;
    public final View measureMode1;
    public final View gpsRadar;
    public final View satellite;
    public final View spiritLevel;
    public final View compass;
    public final View subway;
    public final View bus;
    public final ViewGroup adContainer;

    /**
     * findViewById returns null for an id not found under root, so any field can be null if the
     * layout lacks that view.
     */
    private FragmentMainydBinding(View root) {
        search = root.findViewById(R.id.search);
        rvRouteHistory = root.findViewById(R.id.rvRouteHistory);
        emptyView = root.findViewById(R.id.emptyView);
        speedTest = root.findViewById(R.id.speedTest);
        measureMode0 = root.findViewById(R.id.measureMode0);
        measureMode1 = root.findViewById(R.id.measureMode1);
        gpsRadar = root.findViewById(R.id.gpsRadar);
        satellite = root.findViewById(R.id.satellite);
        spiritLevel = root.findViewById(R.id.spiritLevel);
        compass = root.findViewById(R.id.compass);
        subway = root.findViewById(R.id.subway);
        bus = root.findViewById(R.id.bus);
        adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * Builds a new binding on every call; nothing is cached.
     */
    public static FragmentMainydBinding bind(View root) {
        return new FragmentMainydBinding(root);
    }
}
