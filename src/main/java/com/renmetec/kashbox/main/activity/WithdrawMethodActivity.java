/*
 * Picks three method pages, the matching name list and the selection map by the stored country,
 * then clears the map and shows the pages in a ViewPager. When a page reports a tapped method
 * through updateViewByAccount, every page redraws. That method's saved account, if any, then
 * replaces the input fields, and the tips change. submit reuses that saved account or validates
 * and saves a new one, then refreshes MethodUtil's current account list. It then finishes, or in
 * proccessMode 1 with a cashInfo extra it runs the withdrawal and finishes when that ends.
 */
package com.renmetec.kashbox.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.ActivityWithdrawmethodBinding;

import com.garrilio.accumulate.path.LoadingListener;
import com.garrilio.accumulate.path.bean.Account;

import com.garrilio.accumulate.util.MethodUtil;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.dialog.LoadingDialog;
import com.renmetec.kashbox.main.fragment.br.BrFragment1;
import com.renmetec.kashbox.main.fragment.br.BrFragment2;
import com.renmetec.kashbox.main.fragment.br.BrFragment3;
import com.renmetec.kashbox.main.fragment.ind.InFragment1;
import com.renmetec.kashbox.main.fragment.ind.InFragment2;
import com.renmetec.kashbox.main.fragment.ind.InFragment3;
import com.renmetec.kashbox.main.fragment.ru.RuFragment1;
import com.renmetec.kashbox.main.fragment.ru.RuFragment2;
import com.renmetec.kashbox.main.fragment.ru.RuFragment3;
import com.renmetec.kashbox.main.fragment.us.UsFragment1;
import com.renmetec.kashbox.main.fragment.us.UsFragment2;
import com.renmetec.kashbox.main.fragment.us.UsFragment3;
import com.renmetec.kashbox.reward.adapter.RewardAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Chooses the payout method on the country's three pages and saves its account. Opened with
 * proccessMode 1 and a cashInfo, it then goes on with that withdrawal.
 */
public class WithdrawMethodActivity extends AppCompatActivity {
    private ActivityWithdrawmethodBinding mBinding;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * The country's full method list, index-aligned with the icon list Account.iconPosition indexes.
     */
    private List<String> mNames;
    private String mMethodName;
    private int mIconPosition;
    /**
     * The saved account of the chosen method, while it is shown instead of the input fields.
     */
    private Account mSavedAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWithdrawmethodBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        String country = GlobalParams.getInstance().obtainCountry();
        Map<String, Boolean> selected;
        // Exact, case-sensitive match. Any other code, an empty one included, gets the US pages,
        // names and map.
        if (country.equals(GlobalParams.BaXi)) {
            mFragments.addAll(Arrays.asList(new BrFragment1(), new BrFragment2(), new BrFragment3()));
            mNames = MethodUtil.INSTANCE.getBr_iconsStr();
            selected = MethodUtil.INSTANCE.getBr_mutableMap();
        } else if (country.equals(GlobalParams.ELuoSi)) {
            mFragments.addAll(Arrays.asList(new RuFragment1(), new RuFragment2(), new RuFragment3()));
            mNames = MethodUtil.INSTANCE.getRu_iconsStr();
            selected = MethodUtil.INSTANCE.getRu_mutableMap();
        } else if (country.equals(GlobalParams.YinNi)) {
            mFragments.addAll(Arrays.asList(new InFragment1(), new InFragment2(), new InFragment3()));
            mNames = MethodUtil.INSTANCE.getIn_iconsStr();
            selected = MethodUtil.INSTANCE.getIn_mutableMap();
        } else {
            mFragments.addAll(Arrays.asList(new UsFragment1(), new UsFragment2(), new UsFragment3()));
            mNames = MethodUtil.INSTANCE.getUs_iconsStr();
            selected = MethodUtil.INSTANCE.getUs_mutableMap();
        }
        // The map outlives the screen: no method is chosen on opening.
        selected.clear();

        // Only the visible page is resumed. Pages more than one step from the visible one may have
        // no view yet: from page 0, page 2 has none.
        mBinding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Binds the dot indicator to the pager so it follows swipes and button moves.
        mBinding.dots.setViewPager(mBinding.viewpager);
        // ViewPager clamps the index, so back on the first page or next on the last does nothing.
        mBinding.ivUpPage.setOnClickListener(v -> mBinding.viewpager.setCurrentItem(mBinding.viewpager.getCurrentItem() - 1));
        mBinding.ivNextPage.setOnClickListener(v -> mBinding.viewpager.setCurrentItem(mBinding.viewpager.getCurrentItem() + 1));
        mBinding.ivBack.setOnClickListener(v -> finish());
        // Tapping the saved account edits it again.
        mBinding.llEditSuccess.setOnClickListener(v -> showAccount(null));
        mBinding.channelSubmit.setOnClickListener(v -> submit());
        // Opens with no method chosen and empty input fields.
        showAccount(null);
    }

    /**
     * Called by the method pages after a tap has marked methodName in the country's map.
     */
    public void updateViewByAccount(String methodName) {
        mMethodName = methodName;
        // Yields -1 if the name is not in the list. For names [a, b, c], choosing "b" gives 1,
        // which submit stores as the account's iconPosition.
        mIconPosition = mNames.indexOf(methodName);
        // Every page redraws its marks, so one method shows selected across pages.
        for (Fragment fragment : mFragments) {
            // Pages whose view is not built yet are skipped; they bind fresh from the shared map
            // when created.
            if (fragment.getView() != null) {
                RecyclerView rvChannel = fragment.getView().findViewById(R.id.rv_channel);
                rvChannel.getAdapter().notifyDataSetChanged();
            }
        }
        Account saved = null;
        // No break, so if several saved accounts carry this code, the last in the returned list
        // wins.
        for (Account account : MethodUtil.INSTANCE.getAccountsByCode()) {
            if (methodName.equals(account.getChannelCode())) {
                saved = account;
            }
        }
        showAccount(saved);

        int tips1;
        // Locale.ROOT keeps matching independent of the device language; a Turkish locale would
        // lowercase "QIWI" with dotless i and miss its case.
        switch (methodName.toLowerCase(Locale.ROOT)) {
            case "pagbank":
                tips1 = R.string.br_pagbank_tips1;
                break;
            case "qiwi":
                tips1 = R.string.ru_qiwi_tips1;
                break;
            case "yoomoney":
                tips1 = R.string.ru_yoomoney_tips1;
                break;
            case "gopay":
                tips1 = R.string.in_gopay_tips1;
                break;
            case "ovo":
                tips1 = R.string.in_ovo_tips1;
                break;
            case "dana":
                tips1 = R.string.in_dana_tips1;
                break;
            case "shopeepay":
                tips1 = R.string.in_shopeepay_tips1;
                break;
            // Any other method gets the common tip.
            default:
                tips1 = R.string.common_account_tips1;
        }
        mBinding.tips1.setText(tips1);
        mBinding.tips2.setText(R.string.common_account_tips2);
    }

    /**
     * A saved account is shown as text; without one the input fields are shown empty.
     */
    private void showAccount(Account saved) {
        // The input fields are cleared each time, so choosing another method discards typed text.
        mSavedAccount = saved;
        mBinding.llEditSuccess.setVisibility(saved != null ? View.VISIBLE : View.GONE);
        mBinding.llEdit.setVisibility(saved != null ? View.GONE : View.VISIBLE);
        mBinding.tvAccount.setText(saved != null ? saved.getAccount() : "");
        mBinding.etAccount.setText("");
        mBinding.etFullname.setText("");
    }

    /**
     * Refuses, with a toast, a missing method, an empty or malformed account and an empty full
     * name. An account is an e-mail address or a number of 6 to 20 digits with an optional "+".
     */
    public static boolean checkInput(Context context, String methodName, String account, String fullName) {
        // 0 stands for no error; resource ids are never 0.
        int error = 0;
        // Only the method is checked for null; account and fullName must be non-null strings, as
        // submit passes trimmed text.
        if (methodName == null) {
            error = R.string.choose_method_guide1;
        } else if (account.isEmpty()) {
            error = R.string.empty_account;
        } else if (!account.matches("\\+?\\d{6,20}") && !Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            error = R.string.account_incorrect_hint;
        } else if (fullName.isEmpty()) {
            error = R.string.edit_full_name;
        }
        // At most one toast, for the first check that failed.
        if (error != 0) {
            ToastUtils.showShort(context.getString(error));
        }
        return error == 0;
    }

    private void submit() {
        Account account = mSavedAccount;
        // A shown saved account is used as it is: nothing is validated or saved again.
        if (account == null) {
            String number = mBinding.etAccount.getText().toString().trim();
            String fullName = mBinding.etFullname.getText().toString().trim();
            if (!checkInput(this, mMethodName, number, fullName)) {
                return;
            }
            account = new Account();
            account.setAccount(number);
            account.setFullName(fullName);
            account.setChannelCode(mMethodName);
            account.setIconPosition(mIconPosition);
            account.setCountryCode(GlobalParams.getInstance().obtainCountry());
            MethodUtil.INSTANCE.saveAccount(account);
        }
        // Runs after saveAccount so a new account is already in the refreshed list.
        MethodUtil.INSTANCE.setCurAcList(MethodUtil.INSTANCE.getAccountsByCode());

        // Without the extra, or outside proccessMode 1, the screen just closes after saving.
        Configure.CashInfo cashInfo = (Configure.CashInfo) getIntent().getSerializableExtra("cashInfo");
        if (getIntent().getIntExtra("proccessMode", 0) == 1 && cashInfo != null) {
            withdraw(cashInfo);
        } else {
            finish();
        }
    }

    /**
     * The withdrawal RewardAdapter runs when an account exists (token, then the withdrawal with the
     * first saved account); the screen closes when it ends.
     */
    private void withdraw(Configure.CashInfo cashInfo) {
        // The dialog follows the listener: shown on start, dismissed on finish.
        LoadingDialog loading = new LoadingDialog(this, getString(R.string.please_wait_loading));
        new RewardAdapter(this, new ArrayList<>()).requestToken(this, cashInfo, new LoadingListener() {
            @Override
            public void start() {
                loading.show();
            }

            @Override
            public void finish() {
                loading.dismiss();
                // Qualified because an unqualified finish() here would call the listener's own
                // finish and recurse.
                WithdrawMethodActivity.this.finish();
            }
        });
    }
}
