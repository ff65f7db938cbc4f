/*
 * Walks the splash screen through the privacy tick and the guest tap, then opens the privacy link
 * while the countdown runs. The splash is kept as a controller so it can be stopped while
 * WebActivity shows the bundled privacy.html, and restarted after the page closes. While the
 * splash is stopped, twenty seconds of looper time must leave the progress bar at 0 with nothing
 * started. After the restart, toMain carries the splash on to the main screen with the bar at 100.
 */
package com.renmetec.kashbox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.main.activity.SplashActivity;
import com.renmetec.kashbox.main.activity.WebActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 2: the privacy page holds the splash countdown until it is closed. */
public class PrivacyPageTest extends AppFixture {

    @Test
    public void policyPageHoldsTheCountdownUntilClosed() throws Exception {
        // Built from the package's launch intent, as a launcher would start it, and kept as a
        // controller for the later stop and restart.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        SplashActivity splash = controller.get();
        splash.findViewById(R.id.cb_).performClick();
        splash.findViewById(R.id.ll_login_as_guest).performClick();
        ProgressBar bar = splash.findViewById(R.id.splash_progress);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // No idle before the tap: Robolectric runs a started animation to its end on any idle.
        // The link sits in the row the countdown hides; the tap is the one its listener handles.
        splash.findViewById(R.id.splash_policy).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Stops the splash as if WebActivity covered it. The countdown must hold while the splash
        // is stopped.
        controller.pause().stop();

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Opening the asset throws if privacy.html is absent, so this ties the loaded URL to a
        // real file.
        app.getAssets().open("privacy.html").close();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The bar is still at 0, so the countdown did not advance during the twenty seconds.
        assertEquals(0, bar.getProgress());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        web.findViewById(R.id.web_close).performClick();
        assertTrue(web.isFinishing());
        // Restarting and resuming the splash lets the countdown go on to the main screen.
        controller.restart().resume();
        toMain(splash);
        assertEquals(100, bar.getProgress());
    }
}
