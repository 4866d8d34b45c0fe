/*
 * Hosts both tabs in one container and switches between them by showing one and hiding the other,
 * so each tab keeps its view and state.
 */
package com.alvedor.a213.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xiaoye.awwxdt.R;

/**
 * The launcher: the home tab first, and the map tab, switched by the two buttons at the bottom.
 */
public class MainActivity extends FragmentActivity {
    public MainYD1Fragment homeFragment;
    public Map209Fragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After re-creation, the fragment manager restores both fragments, found again by tag, so
        // new ones are added only on a first start.
        homeFragment = (MainYD1Fragment) getSupportFragmentManager().findFragmentByTag("home");
        mapFragment = (Map209Fragment) getSupportFragmentManager().findFragmentByTag("map");
        if (homeFragment == null) {
            homeFragment = new MainYD1Fragment();
            mapFragment = Map209Fragment.newInstance();
            // commitNow adds them synchronously, so both exist before the buttons can switch tabs.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tabContainer, homeFragment, "home")
                    .add(R.id.tabContainer, mapFragment, "map")
                    .hide(mapFragment)
                    .commitNow();
        }
        findViewById(R.id.tabHome).setOnClickListener(v -> showTab(homeFragment, mapFragment));
        findViewById(R.id.tabMap).setOnClickListener(v -> showTab(mapFragment, homeFragment));
    }

    private void showTab(Fragment shown, Fragment hidden) {
        // Doesn't check which tab is visible, so tapping the current tab re-runs the same show and
        // hide.
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
    }
}
