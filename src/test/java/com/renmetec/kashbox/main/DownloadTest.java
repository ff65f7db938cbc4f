/*
 * Exercises DownloadActivity against PackageInstaller sessions faked by Robolectric's shadow
 * installer. startInstall opens a session for a package at a set progress. follow takes the intent
 * MainActivity started and builds the download screen from it. Each test then abandons the
 * session, and installs the package or not, to steer the screen. The screen shows session progress
 * as a percentage, finishes and opens the app once it is installed, counts down a retry on
 * failure, and must start nothing after it has been destroyed.
 */
package com.renmetec.kashbox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.view.View;
import android.widget.TextView;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.main.activity.DownloadActivity;
import com.renmetec.kashbox.main.activity.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the download screen follows a pending install. */
public class DownloadTest extends AppFixture {

    @Test
    public void storeInstallIsFollowedUntilTheAppOpens() throws Exception {
        MainActivity main = startAsGuest();
        row(main, R.id.rv_discover, "Puzzle Garden").findViewById(R.id.cl_offer_item).performClick();
        // Play first sends the store view intent. Consuming it here leaves the download screen as
        // the next started activity for follow.
        ShadowDialog.getLatestDialog().findViewById(R.id.details_play).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // A session at 0.3 progress is expected to show as "30%".
        int session = startInstall("org.stubapps.puzzle", 0.3f);
        Activity download = follow(main);
        TextView rate = download.findViewById(R.id.download_rote);
        idleUntil(() -> "30%".equals(rate.getText().toString()));

        // Abandoning the session and then installing the package stands for a finished store
        // install. The screen must then finish, show 100% and start the app.
        app.getPackageManager().getPackageInstaller().abandonSession(session);
        installApp("org.stubapps.puzzle");
        idleUntil(download::isFinishing);
        assertEquals("100%", rate.getText().toString());
        assertEquals("org.stubapps.puzzle", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void failedInstallCountsDownThenRetriesAndCancelCloses() throws Exception {
        MainActivity main = startAsGuest();
        // Here a session for the package is already pending when the Tile Match row is tapped, and
        // that tap is expected to start the download screen.
        int session = startInstall("org.stubapps.tiles", 0.5f);
        row(main, R.id.rv_discover, "Tile Match").findViewById(R.id.cl_offer_item).performClick();
        Activity download = follow(main);
        // Abandoning without an install makes the install fail, which reveals the download_fail
        // panel.
        app.getPackageManager().getPackageInstaller().abandonSession(session);
        TextView retry = download.findViewById(R.id.fail_Retry);
        idleUntil(() -> download.findViewById(R.id.download_fail).getVisibility() == View.VISIBLE);
        // The retry label starts at 5 and counts down to 0. After that the store link for the
        // package has been opened without a tap.
        assertEquals("Retry (5)", retry.getText().toString());
        idleUntil(() -> "Retry (0)".equals(retry.getText().toString()));
        String link = "market://details?id=org.stubapps.tiles";
        assertEquals(link, shadowOf(main).getNextStartedActivity().getDataString());

        // A manual retry opens the same store link again, and cancel finishes the screen.
        retry.performClick();
        assertEquals(link, shadowOf(main).getNextStartedActivity().getDataString());
        download.findViewById(R.id.fail_cancel).performClick();
        assertTrue(download.isFinishing());
    }

    @Test
    public void aPageLeftAndClosedPollsNoMore() throws Exception {
        MainActivity main = startAsGuest();
        int session = startInstall("org.stubapps.tiles", 0.5f);
        row(main, R.id.rv_discover, "Tile Match").findViewById(R.id.cl_offer_item).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Builds the download screen by hand as a controller, so the test can pause, resume and
        // destroy it.
        ActivityController<DownloadActivity> download = Robolectric.buildActivity(DownloadActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // A pause and resume must not stop the progress updates, as the later 50% reading shows.
        download.pause().resume();
        TextView rate = download.get().findViewById(R.id.download_rote);
        idleUntil(() -> "50%".equals(rate.getText().toString()));
        download.pause().stop().destroy();
        // The install happens only after destroy, so any activity started from now on would come
        // from a poll that outlived the screen.
        app.getPackageManager().getPackageInstaller().abandonSession(session);
        installApp("org.stubapps.tiles");
        // 2500 ms spans at least two ticks of a one-second poll.
        long later = System.currentTimeMillis() + 2500; // the poll ticks each second
        idleUntil(() -> System.currentTimeMillis() > later);
        // No activity may have been started from the application context.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Creates a full-install session for the package and sets its progress through the shadow
     * installer. The returned id lets a test abandon the session later.
     */
    private int startInstall(String pkg, float progress) throws Exception {
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(pkg);
        int session = installer.createSession(params);
        shadowOf(installer).setSessionProgress(session, progress);
        return session;
    }

    /** The download screen the app started, created and resumed. */
    private Activity follow(MainActivity main) {
        // The start follows asynchronous work, so the helper waits for it. getNextStartedActivity
        // consumes the intent, so the caller must not have read it first.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
    }
}
