/*
 * Drives the withdraw method screen from the reward tab. open takes the started intent and builds
 * WithdrawMethodActivity. page waits until one of the screen's method grids is filled. submit
 * types the account and name, taps submit and checks the refusal toast. The first test checks each
 * refusal in turn before a valid withdrawal reaches the stub server. The second sets a Brazilian
 * locale and checks that country, currency and a single selection across pages follow from it.
 */
package com.renmetec.kashbox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.activity.WithdrawMethodActivity;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 13: the payout account; country and currency; one method chosen across the pages. */
public class WithdrawMethodTest extends AppFixture {

    private static WithdrawMethodActivity open(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WithdrawMethodActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WithdrawMethodActivity.class, next).setup().get();
    }

    /** The method grid of a page (0..2). */
    private static ViewGroup page(WithdrawMethodActivity screen, int page) {
        // A one-slot array lets the lambda passed to idleUntil hand back the grid it found.
        ViewGroup[] grid = new ViewGroup[1];
        // Picks a fragment whose class name ends in page + 1 (page 0 matches a name ending in "1")
        // and that has a view. It then takes that view's rv_channel list and waits until the list
        // has a child.
        idleUntil(() -> (grid[0] = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().endsWith(String.valueOf(page + 1)) && f.getView() != null)
                .map(f -> (ViewGroup) f.getView().findViewById(R.id.rv_channel))
                .findFirst().orElse(null)) != null && grid[0].getChildCount() > 0);
        return grid[0];
    }

    private static void submit(WithdrawMethodActivity screen, String account, String name, int refusal) {
        ((EditText) screen.findViewById(R.id.et_account)).setText(account);
        ((EditText) screen.findViewById(R.id.et_fullname)).setText(name);
        screen.findViewById(R.id.channel_submit).performClick();
        // A refusal of 0 marks a valid submit, for which no toast is checked.
        if (refusal != 0) assertEquals(screen.getString(refusal), latestToast());
    }

    @Test
    public void redeemWithoutAccountSavesTheAccountAndWithdraws() throws Exception {
        // 1500 gold is stored before start, and the test then expects a withdrawal from the 1.0
        // reward row to go through.
        GlobalParams.getInstance().saveUserGold(1500);
        MainActivity main = startAsGuest();
        main.findViewById(R.id.rl_reward).performClick();
        row(main, R.id.rv_reward, "1.0").performClick();
        WithdrawMethodActivity screen = open(main);
        // The intent carries proccessMode 1 when the screen is reached from a reward row.
        assertEquals(1, screen.getIntent().getIntExtra("proccessMode", 0));
        ViewGroup dots = screen.findViewById(R.id.dots);
        // The dots strip holds three dots, matching the three pages that page() accepts.
        assertEquals(3, ((ViewGroup) dots.getChildAt(0)).getChildCount());

        // Refusals come in this order: no method chosen, then an empty account, a malformed
        // account, and an empty name. None of them may reach the server.
        submit(screen, "ann@example.com", "Ann Lee", R.string.choose_method_guide1);
        page(screen, 0).getChildAt(0).performClick();
        submit(screen, "", "Ann Lee", R.string.empty_account);
        submit(screen, "ann at example", "Ann Lee", R.string.account_incorrect_hint);
        submit(screen, "ann@example.com", "", R.string.edit_full_name);
        assertTrue(server.withdrawals().isEmpty());
        submit(screen, "ann@example.com", "Ann Lee", 0);
        idleUntil(screen::isFinishing);
        // With the first method on page 0 chosen, the withdrawal carries tid "c1" along with the
        // typed account and name.
        Map<String, String> withdrawal = server.withdrawals().get(0);
        assertEquals(List.of("c1", "ann@example.com", "Ann Lee"),
                List.of(withdrawal.get("tid"), withdrawal.get("account"), withdrawal.get("name")));

        // After switching tabs away and back, the reward page must show the saved account, and the
        // redeemed row its waiting mark.
        main.findViewById(R.id.rl_discover).performClick();
        main.findViewById(R.id.rl_reward).performClick();
        idleUntil(() -> texts(main.findViewById(R.id.rlCurAccount)).contains("ann@example.com"));
        assertEquals(View.VISIBLE, row(main, R.id.rv_reward, "1.0").findViewById(R.id.rl_waiting).getVisibility());
    }

    @Test
    public void aPortugueseDeviceGetsBrazilsMethodsAndReaisAndOneChoiceAcrossPages() throws Exception {
        // The default locale is set to pt-BR before start, so the country reads as
        // GlobalParams.BaXi and amounts show in R$.
        Locale.setDefault(new Locale("pt", "BR"));
        MainActivity main = startAsGuest();
        assertEquals(GlobalParams.BaXi, GlobalParams.getInstance().obtainCountry());
        main.findViewById(R.id.rl_reward).performClick();
        assertTrue(texts(row(main, R.id.rv_reward, "1.0")).contains("R$"));
        main.findViewById(R.id.rlAccount).performClick();
        WithdrawMethodActivity screen = open(main);

        // Choosing the first method on page 0 shows the br_pagbank_tips1 text.
        page(screen, 0).getChildAt(0).performClick();
        assertEquals(screen.getString(R.string.br_pagbank_tips1), texts(screen.findViewById(R.id.tips1)).get(0));
        screen.findViewById(R.id.ivNextPage).performClick();
        // Choosing on page 1 must clear the mark on page 0, so only one method is selected across
        // all pages.
        page(screen, 1).getChildAt(0).performClick();
        idleUntil(() -> page(screen, 0).getChildAt(0).findViewById(R.id.iv_select).getVisibility() == View.GONE
                && page(screen, 1).getChildAt(0).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE);
    }
}
