/*
 * Checks the map tab: the map number text, locating, search waiting for a city, zoom limits, the
 * style dialog, street view lookup, and local music played through Robolectric's MediaPlayer
 * shadow. Each test opens the tab first. Locations reach the fragment either through fix, which
 * calls its listener directly, or through LocationManager and the AMapLocationClient stub.
 */
package com.alvedor.a213;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.alvedor.a213.databinding.FragmentMaptab2Binding;
import com.alvedor.a213.entity.PoiBean;
import com.alvedor.a213.net.AppExecutors;
import com.alvedor.a213.ui.LocalMusicActivity;
import com.alvedor.a213.ui.Map209Fragment;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.xiaoye.awwxdt.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MapTabTest extends AppTest {
    private Map209Fragment map;
    private FragmentMaptab2Binding views;

    @Before
    public void openMapTab() {
        tap(activity.findViewById(R.id.tabMap));
        map = activity.mapFragment;
        views = map.viewBinding;
    }

    /**
     * Hands the fragment a fix the way the location client would, but without going through
     * LocationManager or Geocoder.
     */
    private void fix(double latitude, double longitude, String city) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setCity(city);
        map.onLocationChanged(location);
    }

    @Test
    public void showsTheMapNumberAndLocatesAtTheKnownFix() {
        assertEquals("审图号：待定", views.tvMapNo.getText().toString());
        fix(30.25, 120.13, "杭州市");
        // With a known fix, locate-me moves the camera there at zoom 17 and adds one marker view
        // to the map.
        tap(views.btnLocation);
        assertEquals(1, views.mapView.getChildCount());
        assertEquals(30.25, map.aMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(17, map.aMap.getCameraPosition().zoom, 0);
    }

    @Test
    public void locateMeWithNoFixTurnsOnLocationAndKeepsTheLaterFix() {
        // With no fix yet, the tap starts a location client instead. The simulated GPS fix then
        // reaches both the application and the camera through the client stub.
        tap(views.btnLocation);
        assertNotNull(map.locationClient);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(31.2);
        gps.setLongitude(121.5);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(gps);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31.2, app.getLocation().getLatitude(), 1e-9);
        assertEquals(121.5, map.aMap.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void searchWaitsForTheCityThenOpens() {
        // Without a city, the search is held as pendingSearch and location starts. The first fix
        // with a city opens Search2Activity and clears the flag.
        tap(views.btnSearch);
        assertNull(opened());
        assertNotNull(map.locationClient);
        fix(31.2, 121.5, "上海市");
        assertEquals("Search2Activity", screen(opened()));
        assertFalse(map.pendingSearch);
    }

    @Test
    public void zoomStopsAtThreeAndTwenty() {
        // These are more taps than needed to reach either end, so the zoom rests where the AMap
        // stub's moveCamera clamps it.
        for (int i = 0; i < 12; i++) {
            tap(views.btnZoomIn);
        }
        assertEquals(20, map.aMap.getCameraPosition().zoom, 0);
        for (int i = 0; i < 18; i++) {
            tap(views.btnZoomOut);
        }
        assertEquals(3, map.aMap.getCameraPosition().zoom, 0);
    }

    @Test
    public void aStyleChoiceReachesTheMapWhenTheDialogCloses() {
        tap(views.btnMapStyle);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) map.getChildFragmentManager().findFragmentByTag("StyleDialog")).getDialog();
        // Picking item 1 and checking the box change nothing yet. Only the positive button applies
        // the satellite type and a 45-degree tilt.
        dialog.getListView().performItemClick(null, 1, 1);
        ((CheckBox) shadowOf(dialog).getView()).setChecked(true);
        assertEquals(AMap.MAP_TYPE_NORMAL, map.aMap.getMapType());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.aMap.getMapType());
        assertEquals(45, map.aMap.getCameraPosition().tilt, 0);
    }

    // Street view: locate me, street view, then a tap on the centre marker
    private Intent streetViewAt(double latitude, double longitude) throws InterruptedException {
        fix(latitude, longitude, "");
        tap(views.btnLocation);
        // Before street view is turned on, a tap on the centre marker opens nothing.
        tap(views.mapView.getChildAt(0));
        assertNull(opened());
        tap(views.btnStreetView);
        // Waits until a task sent to AppExecutors' network queue has run before the marker is
        // tapped again. The test fails if that takes over 5 seconds.
        CountDownLatch lookedUp = new CountDownLatch(1);
        AppExecutors.runNetworkIO(lookedUp::countDown);
        assertTrue(lookedUp.await(5, TimeUnit.SECONDS));
        // This second marker tap opens PanoramaActivity when a street view point is near, and
        // nothing otherwise.
        tap(views.mapView.getChildAt(0));
        return opened();
    }

    @Test
    public void streetViewOpensThePanoramaOfANearPoint() throws InterruptedException {
        Intent panorama = streetViewAt(39.9089, 116.3976);
        assertEquals("PanoramaActivity", screen(panorama));
        assertEquals("天安门广场", ((PoiBean) panorama.getParcelableExtra("poi")).getAddress());
    }

    @Test
    public void streetViewFarFromEveryPointOpensNothing() throws InterruptedException {
        // This fix lies far from every street view point, so nothing opens.
        assertNull(streetViewAt(45.0, 90.0));
    }

    // Music: local tracks from MediaStore, played through Robolectric's MediaPlayer
    private void idle(int seconds) {
        // Advances the main looper's clock so that playback progress and posted progress updates
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void localMusicPlaysAPickedTrackThatTheBarControls() {
        // Registers Robolectric's fake MediaStore provider under the "media" authority and inserts
        // two tracks, Alpha then Beta, for the music screen to list.
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(FakeMediaProvider.class));
        for (String name : new String[]{"Alpha", "Beta"}) {
            ContentValues track = new ContentValues();
            track.put(MediaStore.Audio.Media.TITLE, name);
            track.put(MediaStore.Audio.Media.DISPLAY_NAME, name + ".mp3");
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track);
        }
        tap(views.btnLocalMusic);
        // The opened intent is started by hand, because Robolectric records startActivity calls
        // without starting the activities.
        LocalMusicActivity music = Robolectric.buildActivity(LocalMusicActivity.class, opened()).setup().get();
        // Gives every listed track a 10000 ms duration with no preparation delay, so that the
        // shadow player can play it. Item 1 below is Beta.
        app.musicList.forEach(track -> ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0)));
        music.listView.performItemClick(null, 1, 1);
        assertEquals("Beta", app.currentMusic.getName());
        // Next wraps from Beta, the last track, to Alpha, and after one second the bar's position
        // is 1000 ms.
        tap(views.btnNext);
        idle(1);
        assertEquals("Alpha", views.tvMusicName.getText().toString());
        assertEquals(1000, views.musicProgress.position);
        tap(views.ivPlay);
        assertFalse(app.mediaPlayer.isPlaying());
        tap(views.ivPlay);
        assertTrue(app.mediaPlayer.isPlaying());
        // Previous goes from Alpha back to Beta. Twelve seconds then pass Beta's 10-second end, so
        // playback moves on to Alpha.
        tap(views.btnPrevious);
        assertEquals("Beta", app.currentMusic.getName());
        idle(12);
        assertEquals("Alpha", app.currentMusic.getName());
        // Closing asks for confirmation; the positive button hides the music bar and releases the
        // player to null.
        tap(views.btnCloseMusic);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.GONE, views.musicLayout.getVisibility());
        assertNull(app.mediaPlayer);
    }

    @Test
    public void playWithAnEmptyListDoesNothing() {
        tap(views.ivPlay);
        assertNull(app.mediaPlayer);
    }
}
