/*
 * Drives a guest MainActivity through the newcomer gift, the RecommendDialog that later Discover
 * visits bring up, and the gift's redeem path into TWithdrawDialog and TFinishDialog. gift() waits
 * for the offer guide flag and then uses reenterDiscover to leave Discover and come back, which is
 * when the RewardDialog is expected. shown() picks the newest dialog of a class that is still
 * showing, and count() counts every one ever shown. Tests close each dialog they have checked,
 * since one left showing would be found again by shown() on the next visit.
 */
package com.renmetec.kashbox.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.util.MethodUtil;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.discover.dialog.RecommendDialog;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.dialog.RewardDialog;
import com.renmetec.kashbox.main.dialog.TWithdrawDialog;
import com.renmetec.kashbox.reward.adapter.TFinishDialog;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11 and 14: the newcomer gift on Discover, the recommend popup, and the quick "T" cash-out from the gift. */
public class NewcomerGiftTest extends AppFixture {

    /** Guest start; once the first offer list has shown its guide, leaving Discover and coming back opens the gift. */
    private RewardDialog gift(MainActivity main) {
        idleUntil(() -> GlobalParams.getInstance().isGuide("offer"));
        reenterDiscover(main);
        return shown(RewardDialog.class);
    }

    private static void reenterDiscover(MainActivity main) {
        // Each pass taps the Reward tab and then the Discover tab, idling the main looper 100 ms
        // after each tap so the switch is handled before the next; one call is therefore one more
        // Discover visit.
        for (int tab : new int[] {R.id.rl_reward, R.id.rl_discover}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so a fresh dialog wins over an older one of the same
        // class; dismissed ones are skipped, and null means none is showing, which the recommend
        // check reads as no popup.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return type.cast(dialogs.get(i));
        }
        return null;
    }

    private static long count(Class<? extends Dialog> type) {
        // Dismissed dialogs count too, so this tells how many times a dialog of the type was ever
        // shown.
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).count();
    }

    @Test
    public void giftOnceThenARecommendedOfferEveryThirdVisit() throws Exception {
        MainActivity main = startAsGuest();
        RewardDialog gift = gift(main);
        List<String> seen = texts(gift.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(List.of("+500", app.getString(R.string.reward_type_newer))));
        assertEquals(500, GlobalParams.getInstance().obtainUserGold());
        assertEquals(1, MethodUtil.INSTANCE.getTokenRecords().get(0).getType());
        gift.findViewById(R.id.close).performClick();

        // Visits are numbered from 3, counting the start and gift()'s reentry as visits 1 and 2;
        // visit % 3 == 0 expects the popup on 3 and 6 (remainder 0) and none on 4 and 5
        // (remainders 1 and 2).
        for (int visit = 3; visit <= 6; visit++) {
            reenterDiscover(main);
            RecommendDialog recommend = shown(RecommendDialog.class);
            assertEquals("visit " + visit, visit % 3 == 0, recommend != null);
            if (recommend != null) {
                String name = ((TextView) recommend.findViewById(R.id.recommend_name)).getText().toString();
                assertTrue(name, List.of("Puzzle Garden", "Word Quest", "Farm Days", "Block Builder").contains(name)); // opsu "1"
                // Closing it keeps a showing RecommendDialog from being found again by shown() on
                // the next visit, which would break the checks for visits 4 and 5.
                recommend.findViewById(R.id.recommend_close).performClick();
            }
        }
        // After four more visits the gift must still have been shown only once, and the balance
        // must still be the 500 it gave.
        assertEquals(1, count(RewardDialog.class));
        assertEquals(500, GlobalParams.getInstance().obtainUserGold());
    }

    @Test
    public void redeemOnTheGiftCashesOutTheTOption() throws Exception {
        MainActivity main = startAsGuest();
        gift(main).findViewById(R.id.redeem).performClick();
        // The gift's redeem opens TWithdrawDialog for the T option, which is expected to show
        // "$0.1".
        TWithdrawDialog withdraw = shown(TWithdrawDialog.class);
        assertTrue(texts(withdraw.getWindow().getDecorView()).contains("$0.1"));
        withdraw.findViewById(R.id.tv_dialog1_winthdraw_now).performClick();
        RecyclerView methods = withdraw.findViewById(R.id.recyclerview);
        // The method list fills later, so its first child is tapped only once the RecyclerView has
        // a row.
        idleUntil(() -> methods.getChildCount() > 0);
        methods.getChildAt(0).performClick();
        ((EditText) withdraw.findViewById(R.id.et_account)).setText("ann@example.com");
        ((EditText) withdraw.findViewById(R.id.et_fullname)).setText("Ann Lee");
        withdraw.findViewById(R.id.ll_next_proccess).performClick();
        // The confirmation panel must echo the account and name typed into the two fields above.
        assertTrue(texts(withdraw.findViewById(R.id.ll_dialog3_panel)).containsAll(List.of("ann@example.com", "Ann Lee")));
        withdraw.findViewById(R.id.ll_confirm_next_proccess).performClick();

        TFinishDialog finish = shown(TFinishDialog.class);
        finish.findViewById(R.id.tv_go_cashout_detail).performClick();
        // After the finish dialog's link, the Reward tab's 0.1 row is expected to show its waiting
        // mark, as RewardTest expects for a submitted withdrawal.
        assertEquals(View.VISIBLE, row(main, R.id.rv_reward, "0.1").findViewById(R.id.rl_waiting).getVisibility());
    }
}
