/*
 * Tests the main screen shell and the start-up guards around it. Tab clicks move the three-page
 * ViewPager2 and swap each tab icon between its normal and selected art. A redeem intent jumps to
 * the reward page, and the usage access prompt holds back the pager adapter. Server violation
 * flags either keep the splash from moving on, or, when they arrive late, open a blocking dialog
 * on the main screen. assertSplashStays and assertSelected hold the checks these tests share.
 */
package com.renmetec.kashbox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;
import java.time.Duration;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.dialog.AuthorizeDialog;
import com.renmetec.kashbox.main.dialog.ViolationDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Job 3: the main shell. */
public class MainShellTest extends AppFixture {

    @Test
    public void tabsSwitchPageAndIconAndGoCheckoutOpensReward() throws Exception {
        MainActivity main = startAsGuest();
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        // Pages are indexed discover 0, progress 1, reward 2, and assertSelected's icon table
        // follows the same order.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertSelected(main, 0);
        int[] tabs = {R.id.rl_reward, R.id.rl_progress, R.id.rl_discover};
        // Expected page for each tab, in the same order: reward 2, progress 1, then back to
        // discover 0.
        int[] pages = {2, 1, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertSelected(main, pages[i]);
        }
        // Delivers the intent through onNewIntent on the running activity. The "go_checkout"
        // redeem action must move the pager to the reward page.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(app, MainActivity.class).putExtra("redeem_action", "go_checkout"));
        idleUntil(() -> pager.getCurrentItem() == 2);
        assertSelected(main, 2);
    }

    @Test
    public void usageAccessPromptComesBeforeTheTabs() throws Exception {
        // Usage access is switched off before start, so the prompt appears instead of the tabs.
        setUsageAccess(false);
        MainActivity main = startAsGuest();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof AuthorizeDialog && prompt.isShowing());
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        // No adapter yet: the pages are set up only after the prompt is answered.
        assertNull(pager.getAdapter());
        prompt.findViewById(R.id.authorize_grant).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(prompt.isShowing());
        // The grant tap opens usage access settings, closes the prompt and then sets up the three
        // pages.
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    /** Robolectric counts as an emulator: no app answers ACTION_DIAL, which DeviceUtils.isEmulator checks. */
    @Test
    public void anEmulatorWaitsOnTheSplashWhenTheServerSaysTwo() throws Exception {
        // The second flag is the one read into GlobalParams.emulator (it becomes "2" in the
        // late-block test). The first stays "1".
        server.setViolationFlags("1", "2");
        assertSplashStays();
    }

    @Test
    public void aVpnWaitsOnTheSplashWhenTheServerSaysTwo() throws Exception {
        // Here the first flag is "2", and the shadow connectivity manager reports the active
        // network as a VPN.
        server.setViolationFlags("2", "1");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        assertSplashStays();
    }

    /** The splash shows the red tip once the settings arrive; after the guest tap the countdown stays paused. */
    private void assertSplashStays() throws Exception {
        Activity splash = launch(app);
        TextView tip = splash.findViewById(R.id.splash_tips);
        idleUntil(() -> app.getString(R.string.use_vpn_or_emu).equals(tip.getText().toString()));
        splash.findViewById(R.id.cb_).performClick();
        splash.findViewById(R.id.ll_login_as_guest).performClick();
        // Advances the main looper clock ten seconds; no activity may have been started after
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    /** Settings that come after the countdown: the main screen opens blocked. */
    @Test
    public void violationDialogWhenTheBlockArrivesAfterTheCountdown() throws Exception {
        server.setViolationFlags("1", "2");
        GlobalParams.emulator = ""; // as on a fresh start: no settings read yet
        Activity splash;
        synchronized (server) { // the stub server answers nothing while this is held
            splash = launch(app);
            splash.findViewById(R.id.cb_).performClick();
            splash.findViewById(R.id.ll_login_as_guest).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // While the lock is held the countdown completes and the next screen is started,
            // before any settings could arrive.
            assertNotNull(shadowOf(splash).peekNextStartedActivity());
        }
        // Once the lock is released, waits for both the emulator flag and a user id to arrive.
        idleUntil(() -> "2".equals(GlobalParams.emulator) && !GlobalParams.getInstance().obtainUserId().isEmpty());
        // The main screen is built only after the settings are in, and it must then show a
        // ViolationDialog.
        MainActivity main = toMain(splash);
        Dialog block = null;
        // Scans every shown dialog rather than only the latest one, keeping the last
        // ViolationDialog that is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ViolationDialog && d.isShowing()) block = d;
        }
        assertNotNull(block);
        // Its finish button closes the main screen.
        block.findViewById(R.id.app_finish).performClick();
        assertTrue(main.isFinishing());
    }

    private static void assertSelected(MainActivity main, int page) {
        assertEquals(page, ((ViewPager2) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Index i is both the icon slot and the page number. The icon on the current page must
        // come from its select art and every other icon from its normal art.
        int[] icons = {R.id.discover_icon, R.id.progress_icon, R.id.reward_icon};
        int[][] art = {{R.mipmap.discover_normal, R.mipmap.discover_select}, {R.mipmap.progress_normal, R.mipmap.progress_select},
                {R.mipmap.reward_normal, R.mipmap.reward_select}};
        for (int i = 0; i < 3; i++) {
            ImageView icon = main.findViewById(icons[i]);
            assertEquals(art[i][i == page ? 1 : 0], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
