/*
 * Tests the Reward tab's redeem flow for a guest whose coins and payout account are set up front,
 * and the rules the server applies to the withdrawal token. A confirmed withdrawal of the 1.0
 * option takes 1,000 of 1,500 coins, adds a type-2 token record and shows a waiting mark until the
 * server marks it paid; a refused one changes none of these. Two tests load settings (the yjpz
 * request) out of order or without box3, or recreate RewardFragment, and expect the options list
 * to survive. The last test calls ApiClient directly through post() and spends one token on two
 * withdrawals.
 */
package com.renmetec.kashbox.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.path.ApiClient;
import com.garrilio.accumulate.path.ApiHelper;
import com.garrilio.accumulate.path.ApiResultListener;
import com.garrilio.accumulate.path.Params;
import com.garrilio.accumulate.path.PathMap;
import com.garrilio.accumulate.path.bean.Account;
import com.garrilio.accumulate.path.bean.NoParams;
import com.garrilio.accumulate.path.bean.Success;
import com.garrilio.accumulate.path.bean.TAccount;
import com.garrilio.accumulate.path.bean.TokenCallResult;
import com.garrilio.accumulate.util.MethodUtil;
import com.garrilio.accumulate.util.SpFileUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.dialog.EditAccountAgainTips;
import com.renmetec.kashbox.main.dialog.LoadingDialog;
import com.renmetec.kashbox.reward.fragment.RewardFragment;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/** Job 12: redeem cash with a saved account; the rules of the withdrawal token. */
public class RewardTest extends AppFixture {

    /** A guest with these coins and a saved account; the newcomer gift (another job) was given before. */
    private MainActivity startWithGoldAndAccount(int gold) throws Exception {
        // Gold and the gift flag go in before startAsGuest so MainActivity starts with them; the
        // account is saved after the start, and each test opens the Reward tab only after that.
        GlobalParams.getInstance().saveUserGold(gold);
        SpFileUtil.INSTANCE.putBoolean(app, "newer_gift", true);
        MainActivity main = startAsGuest();
        Account account = new Account();
        account.setAccount("ann@example.com");
        account.setFullName("Ann Lee");
        account.setChannelCode("PAYPAL");
        MethodUtil.INSTANCE.saveAccount(account);
        return main;
    }

    @Test
    public void redeemWithSavedAccountWaitsThenShowsPaid() throws Exception {
        MainActivity main = startWithGoldAndAccount(1500);
        main.findViewById(R.id.rl_reward).performClick();

        View cheap = row(main, R.id.rv_reward, "1.0");
        assertTrue(texts(main.findViewById(R.id.rlCurAccount)).contains("ann@example.com"));
        assertEquals(List.of("1500"), texts(main.findViewById(R.id.reward_gold)));
        // With 1,500 coins the 5.0 option is expected to be refused with the not_enough toast.
        row(main, R.id.rv_reward, "5.0").performClick();
        assertEquals(app.getString(R.string.not_enough), latestToast());

        cheap.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With an account saved, tapping an affordable option asks to confirm that account through
        // EditAccountAgainTips.
        assertTrue(confirm instanceof EditAccountAgainTips);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(app.getString(R.string.withdraw_againhint)));
        confirm.findViewById(R.id.channel_submit).performClick();
        // The waiting mark shows that the submission went through; the toast and the server's
        // record are checked only once it is visible.
        idleUntil(() -> row(main, R.id.rv_reward, "1.0").findViewById(R.id.rl_waiting).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.submitted_suc), latestToast());
        Map<String, String> withdrawal = server.withdrawals().get(0);
        // st "1" is what the server stores for any new withdrawal; markPaid below changes it to
        // "4" for tid c1.
        assertEquals(List.of("c1", "1", "ann@example.com", "Ann Lee"),
                List.of(withdrawal.get("tid"), withdrawal.get("st"), withdrawal.get("account"), withdrawal.get("name")));
        // 1,500 − 1,000 leaves 500; the record at index 0 is the withdrawal, with type 2.
        assertEquals(500, GlobalParams.getInstance().obtainUserGold());
        assertEquals(2, MethodUtil.INSTANCE.getTokenRecords().get(0).getType());

        // markPaid sets "4" on the stored withdrawal; switching to Discover and back is how the
        // test gets the tab to show the new status, after which rl_success replaces rl_waiting.
        server.markPaid("c1");
        main.findViewById(R.id.rl_discover).performClick();
        main.findViewById(R.id.rl_reward).performClick();
        idleUntil(() -> row(main, R.id.rv_reward, "1.0").findViewById(R.id.rl_success).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(main, R.id.rv_reward, "1.0").findViewById(R.id.rl_waiting).getVisibility());
    }

    @Test
    public void aRefusedWithdrawalMarksDeductsAndRecordsNothing() throws Exception {
        MainActivity main = startWithGoldAndAccount(1500);
        // From here every request to the tx() path gets kol "400" and no box until the server is
        // reset, so the coins, records and waiting mark must all stay as before.
        server.setAnswer(PathMap.Companion.getInstance().tx(), StubServer.BAD_REQUEST, null);
        main.findViewById(R.id.rl_reward).performClick();
        row(main, R.id.rv_reward, "1.0").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.channel_submit).performClick();
        // The LoadingDialog covers the request; once it hides, the answer has been handled, so the
        // checks below see the final state.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        idleUntil(() -> !loading.isShowing());
        assertEquals(1500, GlobalParams.getInstance().obtainUserGold());
        assertTrue(MethodUtil.INSTANCE.getTokenRecords().isEmpty());
        assertEquals(View.GONE, row(main, R.id.rv_reward, "1.0").findViewById(R.id.rl_waiting).getVisibility());
    }

    /** An older load that lands first leaves the newer one running; a config without its payout list keeps the options. */
    @Test
    public void loadsKeepTheNewestOptions() throws Exception {
        MainActivity main = startAsGuest();
        main.findViewById(R.id.rl_reward).performClick();
        row(main, R.id.rv_reward, "1.0");
        // Counting earlier yjpz requests makes the loop below end only when this post's own
        // request has reached the server; requests() returns a fresh copy, so each check reads the
        // current list.
        int asked = server.requests("yjpz").size();
        EventBus.getDefault().post(GlobalParams.EVENTBUS_UP_DATA);
        while (server.requests("yjpz").size() == asked) Thread.sleep(20);
        Thread.sleep(300); // its answer waits on the main thread, which is not run meanwhile
        JsonObject settings = stubData("settings.json").getAsJsonObject(); // to be changed and answered instead
        settings.getAsJsonArray("jiatx").get(0).getAsJsonObject().getAsJsonArray("box3").get(1).getAsJsonObject().addProperty("sss", "200");
        server.setAnswer("yjpz", StubServer.OK, settings);
        EventBus.getDefault().post(GlobalParams.EVENTBUS_UP_DATA);
        // The "2.0" option comes from the edited answer, and it must appear even though the first
        // load's answer is still pending behind it.
        row(main, R.id.rv_reward, "2.0");

        RecyclerView options = main.findViewById(R.id.rv_reward);
        // The count is taken while box3 is present; the next answer drops box3 entirely, and the
        // refresh on that answer must leave the same number of options.
        int count = options.getAdapter().getItemCount();
        settings.getAsJsonArray("jiatx").get(0).getAsJsonObject().remove("box3");
        server.setAnswer("yjpz", StubServer.OK, settings);
        dragToRefresh(main.findViewById(R.id.reward_refresh));
        assertEquals(count, options.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedViewGetsTheOptionsAgain() throws Exception {
        MainActivity main = startAsGuest();
        main.findViewById(R.id.rl_reward).performClick();
        row(main, R.id.rv_reward, "1.0");
        RecyclerView options = recreateView(main, RewardFragment.class).findViewById(R.id.rv_reward);
        // The test passes once the recreated view's list has an adapter with at least one item.
        idleUntil(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
    }

    /**
     * Posts the envelope as Gson JSON, base64-encoded by jsonBase64, and waits through idleUntil
     * until onResponse stores a result; a failure throws AssertionError from the listener, and a
     * null result never ends the wait.
     */
    private <T> T post(String path, Object envelope, Class<T> type) {
        AtomicReference<T> answer = new AtomicReference<>();
        ApiClient.Companion.getInstance().post(path, ApiHelper.INSTANCE.jsonBase64(new Gson().toJson(envelope).getBytes()), type,
                new ApiResultListener<T>() {
                    @Override
                    public void onResponse(T result) {
                        answer.set(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        throw new AssertionError(e);
                    }
                });
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aWithdrawalTokenServesOneWithdrawalOnly() {
        Params params = new Params();
        NoParams ask = new NoParams();
        // yj, sje and the yjs signature over sje make up the signed part that the server checks
        // before it answers; the token path then hands back gt.
        ask.setYj(params.getYjBean(app));
        ask.setSje("1700000000");
        ask.setYjs(params.sign(app, ask.getSje()));
        String gt = post(PathMap.Companion.getInstance().token(), ask, TokenCallResult.class).getBox().getGt();

        TAccount tx = new TAccount();
        // The withdrawal reuses the same yj, sje and yjs, so it passes the same signature check as
        // the token request.
        tx.setYj(ask.getYj());
        tx.setSje(ask.getSje());
        tx.setYjs(ask.getYjs());
        TAccount.TAccountBean bean = new TAccount.TAccountBean();
        bean.setTxid("c1");
        bean.setJb("1000");
        bean.setTny("ann@example.com");
        // ecjy ties the bean to gt: the server accepts a withdrawal only if an unused token of the
        // same user signs the bean's fields to this value, and it removes that token when the
        // withdrawal is accepted.
        bean.setEcjy(params.txsign(gt, bean));
        tx.setYjbo(bean);
        // The first post spends the token and succeeds with ApiHelper's kol; the identical second
        // post finds no unused token and gets "402" instead, so only one withdrawal is recorded.
        assertEquals(ApiHelper.INSTANCE.getKol(), post(PathMap.Companion.getInstance().tx(), tx, Success.class).getKol());
        assertNotEquals(ApiHelper.INSTANCE.getKol(), post(PathMap.Companion.getInstance().tx(), tx, Success.class).getKol());
        assertEquals(1, server.withdrawals().size());
    }
}
