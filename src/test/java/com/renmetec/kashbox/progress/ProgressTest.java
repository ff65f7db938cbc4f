/*
 * Checks that the Progress tab turns finished offer steps into coins exactly once, using offers
 * and usage stats set up before MainActivity starts. Each test opens the tab, waits for the
 * RewardDialog of the first credit, then refreshes and expects the gold, the token records and the
 * count of RewardDialogs to stay the same. The first test also follows the RealGuide dialog into
 * ATBoxGuide and compares the coins both show. The second makes steps finish by counts and by
 * custom events added on the server. The @Before flag keeps the newcomer gift's RewardDialog from
 * being the one waitForDialog finds.
 */
package com.renmetec.kashbox.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.path.bean.TokenRecord;
import com.garrilio.accumulate.util.MethodUtil;
import com.garrilio.accumulate.util.SpFileUtil;
import com.google.gson.JsonObject;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.dialog.ATBoxGuide;
import com.renmetec.kashbox.main.dialog.RealGuide;
import com.renmetec.kashbox.main.dialog.RewardDialog;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/** Job 10: the Progress tab credits finished steps once. */
public class ProgressTest extends AppFixture {
    private static final String PUZZLE = "org.stubapps.puzzle";

    /** The newcomer gift (another job) was given before: on a slow machine its RewardDialog can come first. */
    @Before
    public void giftGivenBefore() {
        // Runs before every test, so before startAsGuest builds MainActivity; RewardTest's
        // startWithGoldAndAccount sets the same key for the same reason.
        SpFileUtil.INSTANCE.putBoolean(app, "newer_gift", true);
    }

    /**
     * Two minutes of play are expected to earn one credit of 100 coins; a later 5-minute usage
     * entry and a pull-to-refresh must then add no coins, no record and no second RewardDialog.
     */
    @Test
    public void playTimeCreditsTheStepOnceThenTheGuidesLeadToTheBox() throws Exception {
        storeInstalled(stubOffer("o1"));
        // 2 minutes become 120,000 ms of foreground time inside the last hour.
        played(PUZZLE, 2);
        MainActivity main = startAsGuest();
        // The credit is expected to follow opening the tab, so its RewardDialog is awaited right
        // after this click.
        main.findViewById(R.id.rl_progress).performClick();
        Dialog reward = waitForDialog(RewardDialog.class);
        assertEquals("+100", ((TextView) reward.findViewById(R.id.totalRewardCoin)).getText().toString());
        assertEquals(100, GlobalParams.getInstance().obtainUserGold());
        // The only record at this point; type 0 marks a step credit, while NewcomerGiftTest
        // expects 1 for the gift and RewardTest 2 for a withdrawal.
        TokenRecord record = MethodUtil.INSTANCE.getTokenRecords().get(0);
        assertEquals(0, record.getType());
        assertEquals(100, record.getCoins());
        assertEquals("Puzzle Garden", record.getOfferName());
        // containsAll ignores order and any other texts in the row, so only the 100 earned and the
        // /550 total are required.
        assertTrue(texts(row(main, R.id.rv_discover, "Puzzle Garden")).containsAll(List.of("100", "/550")));

        // Whatever the app reads from this added entry, the refresh below must not credit the
        // first step again.
        played(PUZZLE, 5);
        dragToRefresh(main.findViewById(R.id.progress_refresh));
        assertEquals(100, GlobalParams.getInstance().obtainUserGold());
        assertEquals(1, MethodUtil.INSTANCE.getTokenRecords().size());
        // getShownDialogs keeps dismissed dialogs too, so a second credit would make this count 2
        // even after its dialog closed.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RewardDialog).count());

        // get() fails the test with NoSuchElementException if no RealGuide was ever shown.
        Dialog guide = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RealGuide).findFirst().get();
        // Read before the taps, so it holds the amount the guide offered, to compare with
        // ATBoxGuide's box_gold.
        String promised = ((TextView) guide.findViewById(R.id.real_get)).getText().toString();
        for (int tap = 0; tap < 3; tap++) guide.findViewById(R.id.cl_real).performClick();
        // If no activity was started this is null and getComponent throws, failing the test.
        Intent box = shadowOf(main).getNextStartedActivity();
        assertEquals(ATBoxGuide.class.getName(), box.getComponent().getClassName());
        // The captured intent is passed so ATBoxGuide gets the extras the app sent; setup takes it
        // through to a resumed state.
        Activity boxGuide = Robolectric.buildActivity(ATBoxGuide.class, box).setup().get();
        assertEquals(promised, ((TextView) boxGuide.findViewById(R.id.box_gold)).getText().toString());
        // The box guide is expected to finish by itself; the test ends only once isFinishing turns
        // true.
        idleUntil(boxGuide::isFinishing);
    }

    /** Steps finished by counts (lpe 2) are credited once; custom events (lpe 3) finish their step and count once done. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the details dialog's steps list gets the room Play leaves
    public void countsAreCreditedOnceAndCustomEventsFinishTheirStep() throws Exception {
        JsonObject offer = stubOffer("o1");
        JsonObject counts = offer.getAsJsonArray("rwd").get(1).getAsJsonObject();
        counts.addProperty("curRewardNum", 3);
        // The 150 coins asserted later equal this rewardCoins, which ties the credit to this one
        // edited step.
        counts.addProperty("rewardCoins", 150);
        JsonObject tiles = stubOffer("o2");
        tiles.getAsJsonArray("rwd").get(2).getAsJsonObject().addProperty("status", 1); // the server has its level step done
        storeInstalled(offer, tiles);
        MainActivity main = startAsGuest();
        // Both offers get the same event: o2's level step is already marked done by the server,
        // o1's is not.
        server.addCustomEvent(GlobalParams.getInstance().obtainUserId(), "o1", "level_5");
        server.addCustomEvent(GlobalParams.getInstance().obtainUserId(), "o2", "level_5");
        long later = System.currentTimeMillis() + 6500; // custom events are fetched at most every 6 s
        // Waiting 6,500 ms is 500 ms more than the 6 s spacing, so the wait spans a whole fetch
        // interval after the events were added.
        idleUntil(() -> System.currentTimeMillis() > later);
        main.findViewById(R.id.rl_progress).performClick();
        waitForDialog(RewardDialog.class);
        assertEquals(150, GlobalParams.getInstance().obtainUserGold());
        dragToRefresh(main.findViewById(R.id.progress_refresh));
        assertEquals(150, GlobalParams.getInstance().obtainUserGold());
        // The refresh must not add a record, so exactly one remains.
        assertEquals(1, MethodUtil.INSTANCE.getTokenRecords().size());
        assertTrue(texts(row(main, R.id.rv_discover, "Tile Match")).contains("300")); // a done custom-event step counts

        // Rows 1 and 2 of the details list are both expected to carry the done cover; the
        // phone-sized Config is what lets row 2 be laid out for rowAt.
        row(main, R.id.rv_discover, "Puzzle Garden").findViewById(R.id.progress_offer_item).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, rowAt(details.findViewById(R.id.rv_details), 1).findViewById(R.id.success_cover).getVisibility());
        assertEquals(View.VISIBLE, rowAt(details.findViewById(R.id.rv_details), 2).findViewById(R.id.success_cover).getVisibility());
    }

    /** Usage stats: the package was in the foreground for so many minutes in the last hour. */
    private void played(String pkg, int minutes) {
        // The entry spans the hour before now (3,600,000 ms); the long literal keeps minutes ×
        // 60,000 from overflowing, which an int product would do past about 35,791 minutes.
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 3_600_000)
                        .setLastTimeStamp(now).setTotalTimeInForeground(minutes * 60_000L).build());
    }

    private static Dialog waitForDialog(Class<? extends Dialog> type) {
        // Waits for a showing dialog of the type, then returns the first one of that type ever
        // shown, showing or not; these tests expect only one RewardDialog, since @Before sets the
        // gift flag.
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).findFirst().get();
    }
}
