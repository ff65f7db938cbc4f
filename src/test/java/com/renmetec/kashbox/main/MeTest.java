/*
 * Follows the profile screen opened from the reward menu, first as a guest and then as a signed-in
 * user, and then the coin record list. follow consumes the next started intent from an activity,
 * checks its class and builds it, so each call must match the next start in order. record builds
 * TokenRecord entries with a fixed date for the list. State is set through the CacheUtil and
 * MethodUtil singletons, so the signed-in profile is built fresh after changing them.
 */
package com.renmetec.kashbox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.path.bean.TokenRecord;
import com.garrilio.accumulate.util.CacheUtil;
import com.garrilio.accumulate.util.MethodUtil;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.activity.MeActivity;
import com.renmetec.kashbox.main.activity.TokenRecordActivity;
import com.renmetec.kashbox.main.activity.WebActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Job 15: the profile from the avatar, sign-in and sign-out, the privacy row and the coin records. */
public class MeTest extends AppFixture {

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Fills in type, coins, offer name and jine. The fixed date string lets row texts be compared
     * exactly.
     */
    private static TokenRecord record(int type, int coins, String name, String jine) {
        TokenRecord record = new TokenRecord();
        record.setType(type);
        record.setCoins(coins);
        record.setOfferName(name);
        record.setJine(jine);
        record.setDateTime("2024/05/01 10:00:00");
        return record;
    }

    @Test
    public void avatarOpensProfileWithSignInOutPrivacyAndCoinRecords() throws Exception {
        MainActivity main = startAsGuest();
        main.findViewById(R.id.reward_menu).performClick();
        MeActivity me = follow(main, MeActivity.class);
        assertTrue(texts(me.getWindow().getDecorView()).containsAll(List.of(me.getString(R.string.guest), me.getString(R.string.sign_btn))));
        me.findViewById(R.id.llLogin).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(me).getNextStartedActivityForResult();
        assertEquals(1019, signIn.requestCode);
        // Cancelling the sign-in result must leave the sign-out row hidden, since the user is
        // still a guest.
        shadowOf(me).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, me.findViewById(R.id.signOut).getVisibility());
        me.findViewById(R.id.rlPrivacy).performClick();
        follow(me, WebActivity.class);

        // Marks the user as signed in with a name, then builds a new MeActivity so it reads this
        // state when created.
        CacheUtil.INSTANCE.setGuest(false);
        CacheUtil.INSTANCE.setName("Ann Lee");
        MeActivity signedIn = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertTrue(texts(signedIn.getWindow().getDecorView()).containsAll(List.of("Ann Lee", signedIn.getString(R.string.signout))));
        // Sign-out sets the cache back to guest and shows the sign-in row again on the same
        // screen.
        signedIn.findViewById(R.id.signOut).performClick();
        assertTrue(CacheUtil.INSTANCE.isGuest());
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.llLogin).getVisibility());

        // Saves three records of types 2, 1 and 0. Their rows are found by title: type 0 by offer
        // name, type 1 by the newer_rewards string, and type 2 by "Withdraw $1.0".
        MethodUtil.INSTANCE.saveTokenRecord(record(2, 1000, null, "100"));
        MethodUtil.INSTANCE.saveTokenRecord(record(1, 500, null, null));
        MethodUtil.INSTANCE.saveTokenRecord(record(0, 100, "Puzzle Garden", null));
        signedIn.findViewById(R.id.rlTokenRecord).performClick();
        TokenRecordActivity records = follow(signedIn, TokenRecordActivity.class);
        // An offer row shows name, date and coins, in that order.
        assertEquals(List.of("Puzzle Garden", "2024/05/01 10:00:00", "100"), texts(row(records, R.id.recyclerview, "Puzzle Garden")));
        assertTrue(texts(row(records, R.id.recyclerview, app.getString(R.string.newer_rewards))).contains("500"));
        assertTrue(texts(row(records, R.id.recyclerview, "Withdraw $1.0")).contains("1000"));
    }
}
