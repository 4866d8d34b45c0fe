/*
 * Base for the Robolectric tests. Before each test it grants location and audio permissions and
 * runs MainActivity through setup. Subclasses tap views and then read which screen the taps
 * started.
 */
package com.alvedor.a213;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvedor.a213.ui.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_AUDIO};
    protected MyApplication app;
    protected MainActivity activity;

    @Before
    public void startApp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected void tap(View view) {
        view.performClick();
        // Idling runs the work that the click posted to the main looper before the test checks its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the last taps opened, or null. */
    protected Intent opened() {
        // This pops the intent from Robolectric's list, so each started screen is returned once
        // and a second call gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String screen(Intent intent) {
        // Keeps only what follows the last dot; for example, ".ui.Search2Activity" becomes
        // "Search2Activity".
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
