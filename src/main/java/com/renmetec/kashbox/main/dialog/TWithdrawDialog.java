/*
 * The dialog picks its cash option from IdiomaticUtil.cashList itself and shows the user's coins
 * against that option's jj value on panel 1. Panel 2 lists the payment methods for the user's
 * country in a two-column grid, where a tap keeps exactly one name selected. Moving on to panel 3
 * requires WithdrawMethodActivity.checkInput to accept the method, account and full name. Confirm
 * saves the option, posts GlobalParams.EVENTBUS_UP_DATA on the default EventBus, dismisses, and
 * only then calls OnDetail.
 */
package com.renmetec.kashbox.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.DialogTCashoutBinding;
import com.garrilio.accumulate.util.CashOutUtil;
import com.garrilio.accumulate.util.TMethodUtil;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.WithdrawMethodActivity;
import com.renmetec.kashbox.main.adapter.ChooseMethodAdapter;
import com.renmetec.kashbox.utils.IdiomaticUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Three-step quick withdrawal of the "T" cash option: amount, then method and account, then
 * confirm. Submitting saves the option as under review and calls OnDetail.
 */
public class TWithdrawDialog extends Dialog {
    private final Activity mActivity;
    /**
     * Set in onCreate; showPanel and every click handler read it, so none of them may run before
     * the dialog is created.
     */
    private DialogTCashoutBinding mBinding;
    private OnDetail mOnDetail;
    /**
     * Null until a method is tapped; checkInput receives it as it is, null included.
     */
    private String mMethodName;
    /**
     * onCreate needs cashList to hold an entry with skey "T"; without one this stays null and the
     * lines after the loop cannot run.
     */
    private Configure.CashInfo mCashInfo;

    public interface OnDetail {
        void onDetail();
    }

    public TWithdrawDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setOnDetail(OnDetail onDetail) {
        mOnDetail = onDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogTCashoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);

        // The caller does not pass the option: it is the first "T" entry of the server's list.
        for (Configure.CashInfo info : IdiomaticUtil.cashList) {
            if ("T".equals(info.getSkey())) {
                mCashInfo = info;
                break;
            }
        }

        int gold = GlobalParams.getInstance().obtainUserGold();
        mBinding.totalRewardCoin.setText(CashOutUtil.INSTANCE.getCashNameByCountry(mActivity, mCashInfo));
        // jj is parsed as an integer; for example "10000" shows as "10,000".
        mBinding.tvCostCash.setText(IdiomaticUtil.formatPrice(Integer.parseInt(mCashInfo.getJj())));
        // Gold as a whole percent of jj, truncated: 2500 coins against jj 10000 gives 25, and jj 0
        // gives 0. Gold above jj gives more than 100.
        mBinding.progress.setProgress(IdiomaticUtil.percentage(gold, Integer.parseInt(mCashInfo.getJj())));
        // Starts on the first panel; the other two stay hidden until the buttons switch to them.
        showPanel(1);

        // The country's "T" methods; the selection starts empty.
        String country = GlobalParams.getInstance().obtainCountry();
        // The US lists are the default for any country other than the three checked below.
        List<Integer> icons = TMethodUtil.INSTANCE.getUs_icons();
        List<String> names = TMethodUtil.INSTANCE.getUs_iconsStr();
        Map<String, Boolean> selected = TMethodUtil.INSTANCE.getUs_mutableMap();
        if (country.equals(GlobalParams.BaXi)) {
            icons = TMethodUtil.INSTANCE.getBr_icons();
            names = TMethodUtil.INSTANCE.getBr_iconsStr();
            selected = TMethodUtil.INSTANCE.getBr_mutableMap();
        } else if (country.equals(GlobalParams.ELuoSi)) {
            icons = TMethodUtil.INSTANCE.getRu_icons();
            names = TMethodUtil.INSTANCE.getRu_iconsStr();
            selected = TMethodUtil.INSTANCE.getRu_mutableMap();
        } else if (country.equals(GlobalParams.YinNi)) {
            icons = TMethodUtil.INSTANCE.getIn_icons();
            names = TMethodUtil.INSTANCE.getIn_iconsStr();
            selected = TMethodUtil.INSTANCE.getIn_mutableMap();
        }
        // A separate final variable, because selected is reassigned above and a lambda may only
        // capture an effectively final local.
        Map<String, Boolean> selectedMap = selected;
        // The map comes from the shared TMethodUtil object and may still hold an earlier choice;
        // clearing it starts the grid with nothing selected. The adapter gets this same map, so it
        // sees what the click handler writes.
        selectedMap.clear();
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 2));
        ChooseMethodAdapter adapter = new ChooseMethodAdapter(mActivity, icons, names, selectedMap);
        adapter.setOnItemClickListener(methodName -> {
            // Clear then put keeps a single true entry: tapping A and then B leaves only {B=true}.
            selectedMap.clear();
            selectedMap.put(methodName, true);
            mMethodName = methodName;
        });
        mBinding.recyclerview.setAdapter(adapter);

        mBinding.tvDialog1Cancel.setOnClickListener(v -> dismiss());
        mBinding.tvDialog1WinthdrawNow.setOnClickListener(v -> showPanel(2));
        mBinding.llUpProccess.setOnClickListener(v -> showPanel(1));
        mBinding.llNextProccess.setOnClickListener(v -> {
            String account = mBinding.etAccount.getText().toString().trim();
            String fullName = mBinding.etFullname.getText().toString().trim();
            // On false the dialog stays on panel 2; the trimmed values are copied into the confirm
            // fields only when accepted.
            if (WithdrawMethodActivity.checkInput(mActivity, mMethodName, account, fullName)) {
                mBinding.etConfirmAccount.setText(account);
                mBinding.etConfirmFullname.setText(fullName);
                showPanel(3);
            }
        });
        // Going back keeps the entered values, since the panels only change visibility.
        mBinding.llConfirmUpProccess.setOnClickListener(v -> showPanel(2));
        mBinding.llConfirmNextProccess.setOnClickListener(v -> {
            // St "1" lists the option on the Reward tab as under review.
            mCashInfo.setSt("1");
            // Saved before the event is posted, so whatever handles EVENTBUS_UP_DATA already finds
            // the new state.
            CashOutUtil.INSTANCE.saveCashInfo(mCashInfo);
            EventBus.getDefault().post(GlobalParams.EVENTBUS_UP_DATA);
            dismiss();
            // Optional; runs after dismiss.
            if (mOnDetail != null) {
                mOnDetail.onDetail();
            }
        });
    }

    /**
     * Panels are numbered 1 to 3; any other value hides all three.
     */
    private void showPanel(int panel) {
        mBinding.llDialog1Panel.setVisibility(panel == 1 ? View.VISIBLE : View.GONE);
        mBinding.llDialog2Panel.setVisibility(panel == 2 ? View.VISIBLE : View.GONE);
        mBinding.llDialog3Panel.setVisibility(panel == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        // Width and background are applied after super.show(), so they act on the window as shown:
        // full screen width, height wrapping the content.
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }
    }
}
