/*
 * Checks the home tab of MainActivity: the ad placeholder and tab switching, the route history
 * list, and the screens that search and tool buttons open with their extras. It also checks the
 * permission dialog before the speed test and the pay gate that GPS radar and satellite share.
 * State is set through SharePreferenceUtils keys and read back from views, opened intents and the
 * same keys.
 */
package com.alvedor.a213;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alvedor.a213.net.util.SharePreferenceUtils.get;
import static com.alvedor.a213.net.util.SharePreferenceUtils.put;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import base.app.core.dialog.LockVipDialog;
import base.app.core.util.RouteHistoryUtils;

import com.alvedor.a213.databinding.FragmentMainydBinding;
import com.alvedor.a213.entity.PoiBean;
import com.xiaoye.awwxdt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class HomeTabTest extends AppTest {
    private FragmentMainydBinding home() {
        return activity.homeFragment.viewBinding;
    }

    /**
     * Writes count routes as a JSON array under ROUTE_HISTORY, named P0, P1 and so on, with
     * addresses A0, A1 and so on, then has the home fragment reload. For example, count 2 stores
     * two objects and count 0 stores [].
     */
    private void storeRoutes(int count) {
        StringBuilder routes = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            routes.append(i == 0 ? "" : ",").append("{\"nameEnd\":\"P").append(i).append("\",\"addressEnd\":\"A").append(i)
                    .append("\",\"latEnd\":30.5,\"lngEnd\":120.25}");
        }
        put("ROUTE_HISTORY", routes.append("]").toString());
        activity.homeFragment.loadRouteHistory();
    }

    /**
     * Measures and lays the list out by hand at 480 by 2000 pixels so that RecyclerView creates
     * its row views before getChildAt reads one.
     */
    private View route(int index) {
        home().rvRouteHistory.measure(0, 0);
        home().rvRouteHistory.layout(0, 0, 480, 2000);
        return home().rvRouteHistory.getChildAt(index);
    }

    @Test
    public void startsOnHomeWithAdAndSwitchesTabs() {
        assertTrue(activity.homeFragment.isVisible());
        assertFalse(activity.mapFragment.isVisible());
        // The ad container holds exactly the one placeholder view that AdControl adds.
        assertEquals(1, home().adContainer.getChildCount());
        tap(activity.findViewById(R.id.tabMap));
        assertTrue(activity.mapFragment.isVisible());
        assertFalse(activity.homeFragment.isVisible());
        tap(activity.findViewById(R.id.tabHome));
        assertTrue(activity.homeFragment.isVisible());
    }

    @Test
    public void showsTheFirstTenRoutesOrTheEmptyView() {
        storeRoutes(15);
        assertEquals(10, home().rvRouteHistory.getAdapter().getItemCount());
        assertEquals(View.GONE, home().emptyView.getVisibility());
        storeRoutes(0);
        assertEquals(0, home().rvRouteHistory.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home().emptyView.getVisibility());
    }

    @Test
    public void tapRouteOpensDetailsAndDeleteRemovesIt() {
        storeRoutes(2);
        tap(route(1));
        Intent details = opened();
        assertEquals("PoiSearchDetailsActivity", screen(details));
        assertEquals("A1", ((PoiBean) details.getParcelableExtra("poi")).getAddress());
        // Deleting the first row (P0) leaves P1 at the head of the stored history, and deleting
        // again leaves "[]" stored.
        tap(route(0).findViewById(R.id.btnDelete));
        assertEquals("P1", RouteHistoryUtils.getRouteHistory().get(0).getNameEnd());
        tap(route(0).findViewById(R.id.btnDelete));
        assertEquals(View.VISIBLE, home().emptyView.getVisibility());
        assertEquals("[]", get("ROUTE_HISTORY", ""));
    }

    @Test
    public void searchAndToolsOpenTheirScreensWithTheirArguments() {
        // Each case is the view to tap, the expected screen, the extra key or null, and the
        // expected value. Search sends an empty query, measure sends modes 0 and 1, subway sends
        // type 2 and bus sends type 1.
        Object[][] cases = {{home().search, "SearchActivityMain2", "query", ""}, {home().speedTest, "TestSpeedActivity", null, null},
                {home().measureMode0, "MeasureUse1Activity", "mode", 0}, {home().measureMode1, "MeasureUse1Activity", "mode", 1},
                {home().spiritLevel, "Hori19ntalActivity", null, null}, {home().compass, "NorthActivity", null, null},
                {home().subway, "SubwayBusWebViewActivity", "type", 2}, {home().bus, "SubwayBusWebViewActivity", "type", 1}};
        for (Object[] c : cases) {
            tap((View) c[0]);
            Intent intent = opened();
            assertEquals(c[1], screen(intent));
            if (c[2] != null) {
                assertEquals(c[3], intent.getExtras().get((String) c[2]));
            }
        }
    }

    @Test
    public void aDeniedRequestOpensNothingAndAGrantedOneOpens() {
        // With permissions denied, the speed test first shows a dialog. Its negative button must
        // open nothing, and its positive one asks for the permissions.
        shadowOf(app).denyPermissions(PERMISSIONS);
        tap(home().speedTest);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(opened());
        tap(home().speedTest);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Replays the system's answer with the recorded request code. new int[n] is all zeros,
        // which equals PERMISSION_GRANTED, so every permission counts as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals("TestSpeedActivity", screen(opened()));
    }

    // The pay gate of GPS radar and satellite
    private String tapRadar() {
        tap(home().gpsRadar);
        return screen(opened());
    }

    @Test
    public void gateOnAFreshInstallOpensLoginAndABlockedTryLeavesTheKeys() {
        // On a fresh install, with no USER_ID stored, the radar opens login.
        assertEquals("LoginDH19Activity", tapRadar());
        put("USER_ID", "u1");
        // Once logged in, but with no feature, free use or free numbers, the gate opens nothing,
        // shows LockVipDialog and writes neither counting key.
        assertNull(tapRadar());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LockVipDialog);
        assertFalse(app.getSharedPreferences("config", 0).contains("IS_FIRST_NAVIGATION"));
        assertFalse(app.getSharedPreferences("config", 0).contains("IS_FIRST_NAVIGATION_ADD"));
    }

    @Test
    public void gateOpensForTheFeatureOrWithChargingOffWithoutCounting() {
        // Holding the MAP_VR feature opens the radar, and so does turning charging and payment
        // off. Neither path adds to IS_FIRST_NAVIGATION_ADD.
        put("FEATURES", "MAP_VR");
        assertEquals("RadNsActivity", tapRadar());
        put("FEATURES", "");
        put("CHARGE_ENABLED", false);
        put("NEED_PAY", false);
        assertEquals("RadNsActivity", tapRadar());
        assertEquals(0, get("IS_FIRST_NAVIGATION_ADD", 0));
    }

    @Test
    public void gateFirstFreeUseClearsTheSharedFlagAndCountsOne() {
        // The first free use, here through satellite, sets IS_FIRST_NAVIGATION to false and counts
        // 1. After that the radar falls back to login.
        put("FIRST_USE_FREE", true);
        tap(home().satellite);
        assertEquals("WeiXingInfoActivity", screen(opened()));
        assertEquals(false, get("IS_FIRST_NAVIGATION", true));
        assertEquals(1, get("IS_FIRST_NAVIGATION_ADD", 0));
        assertEquals("LoginDH19Activity", tapRadar());
    }

    @Test
    public void radarAndSatelliteShareTheQuota() {
        // With FREE_NUMBERS at 2, one radar use and one satellite use spend the quota, so the
        // third tap leads to login and the count stays at 2.
        put("FREE_NUMBERS", 2);
        assertEquals("RadNsActivity", tapRadar());
        tap(home().satellite);
        assertEquals("WeiXingInfoActivity", screen(opened()));
        assertEquals("LoginDH19Activity", tapRadar());
        assertEquals(2, get("IS_FIRST_NAVIGATION_ADD", 0));
    }
}
