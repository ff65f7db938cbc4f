/*
 * Checks the splash screen's two outcomes. A guest start reaches MainActivity with the guest flag
 * set, country "US" and switch "1" loaded from the stub server, and all three tab labels shown.
 * Without the privacy tick, every sign-in path only shows a hint toast and starts nothing.
 */
package com.renmetec.kashbox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.util.CacheUtil;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import org.junit.Test;

/** Job 1: start and sign in. */
public class SplashTest extends AppFixture {

    @Test
    public void guestReachesTheMainScreenWithUserAndSettings() throws Exception {
        MainActivity main = startAsGuest();
        assertTrue(CacheUtil.INSTANCE.isGuest());
        assertEquals("US", GlobalParams.getInstance().obtainCountry());
        assertEquals("1", GlobalParams.getInstance().obtainSwitchControl());
        assertNotNull(main.findViewById(R.id.viewpager));
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList(app.getString(R.string.discover), app.getString(R.string.in_progress), app.getString(R.string.reward))));
    }

    @Test
    public void withoutThePrivacyTickNoPathGoesOn() throws Exception {
        Activity splash = launch(app);
        // Sign-in, guest and skip must each show the privacy_hint toast on their own click. The
        // final check finds no start left behind by any of them.
        for (int id : new int[] {R.id.ll_login, R.id.ll_login_as_guest, R.id.tv_skip}) {
            splash.findViewById(id).performClick();
            assertEquals(app.getString(R.string.privacy_hint), latestToast());
        }
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
