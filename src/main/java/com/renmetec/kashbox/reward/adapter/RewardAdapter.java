/*
 * Shows cash-out options as RecyclerView rows and sends the withdrawal request for a chosen
 * option. getItemViewType checks each option against the withdrawal records saved in CashOutUtil.
 * A pending record (state 1–3) whose kk install count is not yet reached gets the install-unlock
 * row; every other option gets the reward row. Tapping an affordable reward row opens
 * WithdrawMethodActivity when no withdrawal account exists, or else shows a confirmation dialog.
 * Confirming runs requestToken, then submitCashOut; a successful submit saves the option with
 * state "1", deducts coins, stores a TokenRecord and posts EventBus refresh events.
 */
package com.renmetec.kashbox.reward.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.path.ApiClient;
import com.garrilio.accumulate.path.ApiHelper;
import com.garrilio.accumulate.path.ApiResultListener;
import com.garrilio.accumulate.path.LoadingListener;
import com.garrilio.accumulate.path.Params;
import com.garrilio.accumulate.path.PathMap;
import com.garrilio.accumulate.path.bean.NoParams;
import com.garrilio.accumulate.path.bean.Success;
import com.garrilio.accumulate.path.bean.TAccount;
import com.garrilio.accumulate.path.bean.TokenCallResult;
import com.garrilio.accumulate.path.bean.TokenRecord;
import com.garrilio.accumulate.util.CashOutUtil;
import com.garrilio.accumulate.util.MethodUtil;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.common.GeneralApplication;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.WithdrawMethodActivity;
import com.renmetec.kashbox.main.dialog.EditAccountAgainTips;
import com.renmetec.kashbox.main.dialog.LoadingDialog;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.MParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Two row types share one adapter, and the view type for a position is worked out again from saved
 * state on every call, not stored with the item.
 */
public class RewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Held as given, not copied; positions index straight into this list, and submitCashOut
     * changes the st of the very objects it holds.
     */
    private final List<Configure.CashInfo> mInfos;
    private final int REWARD_ITEM = 0; // 奖励兑换
    private final int UNLOCK_INSTALL_ITEM = 1; // 安装解锁
    /**
     * Optional callback for install-unlock rows; while it is null, tapping such a row does
     * nothing.
     */
    ItemClick mItemClick;
    /**
     * Starts at -1 and is set to the tapped row's position once an affordable reward row is
     * clicked.
     */
    public int curChangePosition = -1;


    /**
     * Lets the host react when the user taps an install-unlock row.
     */
    public interface ItemClick {
        public void goDownloadClick();
    }

    public RewardAdapter(Context context, List<Configure.CashInfo> infos) {
        mContext = context;
        mInfos = infos;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must agree with the values returned by getItemViewType.
        if (viewType == REWARD_ITEM) {
            return new RewardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reward_item, parent, false));
        } else if (viewType == UNLOCK_INSTALL_ITEM) {
            return new InstallUnlockHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lock_query_item, parent, false));
        }
        // Any unknown view type falls back to the reward layout.
        return new RewardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reward_item, parent, false));
    }

    /**
     * Returns UNLOCK_INSTALL_ITEM only when the option has a saved pending state and the active
     * install count is below its kk value. Example: saved st "2", kk "3", 1 active install gives 1
     * < 3, so the unlock row. A saved st "4", or no saved record (state stays 0), gives the reward
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        // 已保存的提现状态：1、2、3 为审核中，4 为打款成功
        List<Configure.CashInfo> curSavedInfos = CashOutUtil.INSTANCE.getCashInfos();
        // With no saved records, kk is never parsed, so a non-numeric kk only fails once a record
        // exists.
        if (curSavedInfos.isEmpty()) {
            return REWARD_ITEM;
        }
        int state = 0;
        for (Configure.CashInfo savedInfo : curSavedInfos) {
            // Records are matched by tid, and the first match wins because of the break.
            if (mInfos.get(position).getTid().equals(savedInfo.getTid())) {
                state = Integer.parseInt(savedInfo.getSt());
                break;
            }
        }
        // Parsed for every position once records exist, so kk has to be numeric on every option.
        int minNum = Integer.parseInt(mInfos.get(position).getKk());
        if ((state == 1 || state == 2 || state == 3)
                && CashOutUtil.INSTANCE.getActiveInstallNum() < minNum) {
            return UNLOCK_INSTALL_ITEM;
        }
        return REWARD_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Configure.CashInfo cashInfo = mInfos.get(position);
        if (holder instanceof RewardHolder) {
            // sss holds hundredths: "1500" becomes 15.0 and shows as "15.0" because a float is
            // concatenated.
            float cashPrice = Float.parseFloat(cashInfo.getSss()) / 100;
            ((RewardHolder) holder).rewardCash.setText(cashPrice + "");
            // 显示金额单位
            if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.BaXi)) {
                ((RewardHolder) holder).reward_cash_unit.setText("R$");
            } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi)) {
                ((RewardHolder) holder).reward_cash_unit.setText("₽");
            } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.YinNi)) {
                ((RewardHolder) holder).reward_cash_unit.setText("Rp");
            } else {
                ((RewardHolder) holder).reward_cash_unit.setText("$");
            }
            ((RewardHolder) holder).exchangeCoin.setText(String.format(mContext.getString(R.string.exchange_coin),
                    IdiomaticUtil.formatPrice(GlobalParams.getInstance().obtainUserGold()),
                    IdiomaticUtil.formatPrice(Integer.parseInt(cashInfo.getJj()))));
            // Compares the user's gold with the jj coin cost; a result of 100 or more switches the
            // redeem button to the gradient background.
            int percent = IdiomaticUtil.percentage(GlobalParams.getInstance().obtainUserGold(), Integer.parseInt(cashInfo.getJj()));
            ((RewardHolder) holder).rewardProgress.setProgress(percent);
            if (percent >= 100) {
                ((RewardHolder) holder).rewardRedeem.setBackgroundResource(R.drawable.shape_btn_blue_jianbian_conner_20);
            } else {
                ((RewardHolder) holder).rewardRedeem.setBackgroundResource(R.drawable.shape_btn_blue_corner_20);
            }
            ((RewardHolder) holder).clExchangeItem.setOnClickListener(view -> {
                // Gold is read again when tapped, not taken from bind time.
                if (GlobalParams.getInstance().obtainUserGold() < Integer.parseInt(cashInfo.getJj())) {
                    ToastUtils.showShort(mContext.getString(R.string.not_enough));
                } else {
                    // 点击兑换金额时，先判断是否已有提现方式，如无则跳转新增页面，如有则弹出确认提示
                    curChangePosition = position;
                    if (MethodUtil.INSTANCE.getCurAcList().isEmpty()) {
                        // 如果当前没有提现方式
                        Intent intent = new Intent(mContext, WithdrawMethodActivity.class);
                        // The receiving activity gets the mode flag and the whole option to
                        // continue the flow.
                        intent.putExtra("proccessMode", 1);
                        intent.putExtra("cashInfo", cashInfo);
                        mContext.startActivity(intent);
                    } else {
                        // 当前已有提现方式
                        showAgainTips(cashInfo);
                    }
                }
            });
            // This loop has no break, so when several records share a tid the last one decides the
            // state.
            List<Configure.CashInfo> curSavedInfos = CashOutUtil.INSTANCE.getCashInfos();
            // "0" reaches the default case, which hides both status overlays.
            String state = "0";
            if (!curSavedInfos.isEmpty()) {
                for (Configure.CashInfo savedInfo : curSavedInfos) {
                    if (cashInfo.getTid().equals(savedInfo.getTid())) {
                        state = savedInfo.getSt();
                    }
                }
            }
            // An empty saved st skips the switch, so parseInt never sees an empty string.
            if (!TextUtils.isEmpty(state)) {
                // 更新状态
                switch (Integer.parseInt(state)) {
                    // States 1–3 mean pending: the waiting overlay replaces the redeem click with
                    // a "submitted" toast and shows a waiting count.
                    case 1:
                    case 2:
                    case 3:
                        ((RewardHolder) holder).rlSuccess.setVisibility(View.GONE);
                        ((RewardHolder) holder).rlWaiting.setVisibility(View.VISIBLE);
                        ((RewardHolder) holder).clExchangeItem.setOnClickListener(view -> {
                            ToastUtils.showShort(mContext.getString(R.string.submitted));
                        });
                        // Uses the adapter position as the key for the stored counters, so they
                        // stay with the position, not with the tid.
                        refreshWaitPeople(position, (RewardHolder) holder);
                        break;
                    // State 4 means paid: the success overlay shows and the row stops taking
                    // clicks.
                    case 4:
                        ((RewardHolder) holder).rlSuccess.setVisibility(View.VISIBLE);
                        ((RewardHolder) holder).rlWaiting.setVisibility(View.GONE);
                        ((RewardHolder) holder).clExchangeItem.setClickable(false);
                        ((RewardHolder) holder).clExchangeItem.setOnClickListener(null);
                        break;
                    // Any other state leaves the redeem click listener set above in place.
                    default:
                        ((RewardHolder) holder).rlSuccess.setVisibility(View.GONE);
                        ((RewardHolder) holder).rlWaiting.setVisibility(View.GONE);
                        break;
                }
            }
        } else if (holder instanceof InstallUnlockHolder) {
            // 设置提现金额
            ((InstallUnlockHolder) holder).lockitemRewardCash.setText(CashOutUtil.INSTANCE.getCashNameByCountry(mContext, cashInfo));
            // Same hundredths conversion as the reward row; this text replaces the name set just
            // before.
            float cashPrice = Float.parseFloat(cashInfo.getSss()) / 100;
            ((InstallUnlockHolder) holder).lockitemRewardCash.setText(cashPrice + "");
            // 显示金额单位
            if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.BaXi)) {
                ((InstallUnlockHolder) holder).lockitemRewardCash_unit.setText("R$");
            } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi)) {
                ((InstallUnlockHolder) holder).lockitemRewardCash_unit.setText("₽");
            } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.YinNi)) {
                ((InstallUnlockHolder) holder).lockitemRewardCash_unit.setText("Rp");
            } else {
                ((InstallUnlockHolder) holder).lockitemRewardCash_unit.setText("$");
            }
            // 设置安装数量解锁进度
            int nowInstallNum = CashOutUtil.INSTANCE.getActiveInstallNum();
            // kk is the install count that unlocks this option; with 1 active install and kk "3",
            // installNum is formatted with 1 and 3.
            int lockInstallNum = Integer.parseInt(cashInfo.getKk());
            ((InstallUnlockHolder) holder).installNum.setText(String.format(mContext.getString(R.string.unlock_install_num), nowInstallNum, lockInstallNum));
            // Progress bar fill is the percentage of active installs against kk.
            int percent = IdiomaticUtil.percentage(CashOutUtil.INSTANCE.getActiveInstallNum(), Integer.parseInt(cashInfo.getKk()));
            ((InstallUnlockHolder) holder).installProgress.setProgress(percent);
            String hintStr = String.format(mContext.getString(R.string.unlock_install_hint), lockInstallNum);
            SpannableString installHintString = new SpannableString(hintStr);
            // Every run of digits in the formatted hint is colored, including the kk number put
            // into it.
            Pattern numberPattern = Pattern.compile("\\d+");
            Matcher matcher = numberPattern.matcher(hintStr);
            while (matcher.find()) {
                // 获取数字的起始和结束位置
                int start = matcher.start();
                int end = matcher.end();
                // 设置数字部分的颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFF9487E"));
                // Inclusive-inclusive spans also stretch over text inserted at their edges.
                installHintString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            ((InstallUnlockHolder) holder).installHint.setText(installHintString);
            ((InstallUnlockHolder) holder).clInstallunlockItem.setOnClickListener(view -> {
                // Unlock rows do nothing on tap unless a callback was registered with
                // setItemClick.
                if (mItemClick != null) {
                    mItemClick.goDownloadClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per option in mInfos, whatever its view type.
        return mInfos.size();
    }

    /**
     * Keeps a per-position waiting count in GlobalParams that drops over time. A stored count of 0
     * is seeded with IdiomaticUtil.randomNumber(1000, 1500). While no final count is stored and
     * the reduce time has passed, 100–200 is subtracted. Once the result falls below 50, a final
     * count of 50–100 is picked and stored as both current and final. Example: stored 180 minus
     * 150 gives 30, below 50, so a final such as 72 is saved and shown.
     */
    private void refreshWaitPeople(int position, RewardHolder holder) {
        if (GlobalParams.getInstance().obtainCashOutPeople(position) == 0) {
            // 首次进入随机产生1000-1500人待审核
            GlobalParams.getInstance().saveCashOutPeople(position, IdiomaticUtil.randomNumber(1000, 1500));
        }
        // 如果最终人数未产生，并且当前时间大于下次减少人数的时间戳，更新减少的时间
        if (GlobalParams.getInstance().obtainCashOutFinalPeople(position) == 0 && System.currentTimeMillis() > GlobalParams.getInstance().obtainCashOutReduceTime(position)) {
            // 再四小时后
            GlobalParams.getInstance().saveCashOutReduceTime(position, System.currentTimeMillis() + 14400000L);
            // A reduction only happens while no final count is stored and the stored reduce time
            // has passed. The next one is then scheduled 14400000 ms (4 h) later.
            int curReducePeople = GlobalParams.getInstance().obtainCashOutPeople(position) - IdiomaticUtil.randomNumber(100, 200);
            // A drop below 50 is never shown; the stored final count is shown instead.
            if (curReducePeople < 50) {
                if (GlobalParams.getInstance().obtainCashOutFinalPeople(position) == 0) {
                    // 如果最终应该剩下的人数还未产生
                    int finalNum = IdiomaticUtil.randomNumber(50, 100);
                    GlobalParams.getInstance().saveCashOutFinalPeople(position, finalNum);
                }
                // After this the final count is non-zero, so later binds take the else branch and
                // show the stored value unchanged.
                GlobalParams.getInstance().saveCashOutPeople(position, GlobalParams.getInstance().obtainCashOutFinalPeople(position));
                holder.waitPeople.setText(GlobalParams.getInstance().obtainCashOutFinalPeople(position) + "");
            } else {
                // The reduced count is saved, and the next reduction waits for the new reduce
                // time.
                GlobalParams.getInstance().saveCashOutPeople(position, curReducePeople);
                holder.waitPeople.setText(curReducePeople + "");
            }
        } else {
            // Between reductions, and after the final count is set, only the stored value is
            // shown.
            holder.waitPeople.setText(GlobalParams.getInstance().obtainCashOutPeople(position) + "");
        }
    }


    /**
     * Replaces any earlier callback; passing null turns off unlock-row taps.
     */
    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    /**
     * Asks for confirmation before withdrawing to the saved account. On submit, requestToken runs
     * with a listener that shows a loading dialog in start and dismisses it in finish.
     */
    private void showAgainTips(Configure.CashInfo cashInfo) {
        EditAccountAgainTips editAccountAgainTips = new EditAccountAgainTips(mContext, mContext.getString(R.string.withdraw_againhint));
        editAccountAgainTips.setOnSubmitCallBack(() -> {
            requestToken(mContext, cashInfo, new LoadingListener() {
                @Override
                public void start() {
                    // Each start builds a new dialog and overwrites the shared field, so finish
                    // only dismisses the latest one.
                    waitLoading = new LoadingDialog(mContext, mContext.getString(R.string.please_wait_loading));
                    waitLoading.show();
                }

                @Override
                public void finish() {
                    if (waitLoading != null) {
                        waitLoading.dismiss();
                    }
                }
            });
        });
        // Nothing is sent until the user confirms in this dialog.
        editAccountAgainTips.show();
    }

    /**
     * Looks up its views once, when the holder is created, so binding only sets their content.
     */
    public static class RewardHolder extends RecyclerView.ViewHolder {
        private final TextView rewardCash;
        private TextView reward_cash_unit;
        private final TextView rewardRedeem;
        private final TextView exchangeCoin;
        private final TextView waitPeople;
        private final ProgressBar rewardProgress;
        private final ConstraintLayout clExchangeItem;
        private final RelativeLayout rlWaiting;
        private final RelativeLayout rlSuccess;

        public RewardHolder(View v) {
            super(v);
            reward_cash_unit = v.findViewById(R.id.reward_cash_unit);
            rewardCash = v.findViewById(R.id.reward_cash);
            rewardRedeem = v.findViewById(R.id.reward_redeem);
            exchangeCoin = v.findViewById(R.id.exchange_coin);
            waitPeople = v.findViewById(R.id.wait_people);
            rewardProgress = v.findViewById(R.id.reward_progress);
            clExchangeItem = v.findViewById(R.id.cl_exchange_item);
            rlWaiting = v.findViewById(R.id.rl_waiting);
            rlSuccess = v.findViewById(R.id.rl_success);
        }
    }

    /**
     * Looks up the unlock-row views once, when the holder is created.
     */
    public static class InstallUnlockHolder extends RecyclerView.ViewHolder {
        private final TextView lockitemRewardCash_unit;
        private final TextView lockitemRewardCash;
        private final TextView goInstall;
        private final TextView installNum;
        private final TextView installHint;
        private final ProgressBar installProgress;
        private final ConstraintLayout clInstallunlockItem;

        public InstallUnlockHolder(View v) {
            super(v);
            lockitemRewardCash_unit = v.findViewById(R.id.lockitem_reward_cash_unit);
            lockitemRewardCash = v.findViewById(R.id.lockitem_reward_cash);
            goInstall = v.findViewById(R.id.go_install);
            installNum = v.findViewById(R.id.install_num);
            installHint = v.findViewById(R.id.install_hint);
            installProgress = v.findViewById(R.id.install_progress);
            clInstallunlockItem = v.findViewById(R.id.cl_installunlock_item);
        }
    }

    /**
     * Builds a signed TAccount envelope and posts it to the tx path. The outer part carries the yj
     * bean, the time in seconds and its signature yjs. The inner bean carries tid, the jj coins,
     * the sss amount, the account number and the holder name. Its ecjy signature comes from the
     * token and the filled bean, so every bean field must be set before txsign.
     */
    private void submitCashOut(Context context, Configure.CashInfo cashInfo, String number, String name, String token, LoadingListener listener) {
        // 提交提现申请

        // 组装post参数
        TAccount tAccount = new TAccount();
        Params params = new Params();
        tAccount.setYj(params.getYjBean(context));
        // Whole seconds: 12345678 ms becomes "12345".
        tAccount.setSje(String.valueOf(System.currentTimeMillis() / 1000)); // 时间戳
        String time = tAccount.getSje();
        // The signature covers the same time string that is sent as sje.
        tAccount.setYjs(params.sign(context, time));
        TAccount.TAccountBean yjBean = new TAccount.TAccountBean();
        yjBean.setTxid(cashInfo.getTid());
        yjBean.setJb(cashInfo.getJj());
        yjBean.setVfz(cashInfo.getSss());
        yjBean.setTny(number);
        yjBean.setHjj("");
        yjBean.setHkk("");
        yjBean.setHll(name);
        yjBean.setHyy("");
        // Computed last; a field changed after this line would not match the signature.
        yjBean.setEcjy(params.txsign(token, yjBean));
        tAccount.setYjbo(yjBean);
        Gson gson = new Gson();
        String json = gson.toJson(tAccount); // json格式
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] jsonBytes = json.getBytes(); // 将要请求java_json_bytes
        String base64Json = ApiHelper.INSTANCE.jsonBase64(jsonBytes); // 组装后的final_base64_post_string
        // 提现post请求
        ApiClient.Companion.getInstance().post(PathMap.Companion.getInstance().tx(), base64Json, Success.class, new ApiResultListener<Success>() {
            @Override
            public void onResponse(Success result) {
                // Any other kol is a refused withdrawal: nothing is marked, deducted or recorded.
                if (result.getKol() == null || !result.getKol().equals(ApiHelper.INSTANCE.getKol())) {
                    // The loading dialog still closes on a refused withdrawal.
                    if (listener != null) {
                        listener.finish();
                    }
                    return;
                }
                // This is the same object held in mInfos, so the list itself now reads as pending,
                // and the saved copy makes the next bind show the waiting overlay.
                cashInfo.setSt("1");
                CashOutUtil.INSTANCE.saveCashInfo(cashInfo);
                // 提现提交成功，埋点
                IdiomaticUtil.buryingPoint(new MParams().add("jc", "request_redeem")
                        .add("ca", GlobalParams.getInstance().obtainCountry())
                        .add("cb", MethodUtil.INSTANCE.getCurAcList().get(0).getChannelCode())
                        .add("cc", (Float.parseFloat(cashInfo.getSss()) / 100) + "")
                        .getRequestBody());
                // A positive kk above the active install count marks the user as to be activated;
                // otherwise the payout queue flag is set. Example: kk "0" always takes the review
                // branch.
                if (Integer.parseInt(cashInfo.getKk()) > 0 && CashOutUtil.INSTANCE.getActiveInstallNum() < Integer.parseInt(cashInfo.getKk())) {
                    // 去拉活状态
                    GlobalParams.getInstance().saveToBeActivated(true);
                    // get(0) needs at least one saved account; the dialog path reaches here only
                    // when that list was non-empty.
                    IdiomaticUtil.buryingPoint(new MParams().add("jc", "inactive_redeem")
                            .add("ca", GlobalParams.getInstance().obtainCountry())
                            .add("cb", MethodUtil.INSTANCE.getCurAcList().get(0).getChannelCode())
                            .add("cc", (Float.parseFloat(cashInfo.getSss()) / 100) + "")
                            .getRequestBody());
                } else {
                    GlobalParams.getInstance().savePayoutQueue(true);
                    IdiomaticUtil.buryingPoint(new MParams().add("jc", "review_redeem")
                            .add("ca", GlobalParams.getInstance().obtainCountry())
                            .add("cb", MethodUtil.INSTANCE.getCurAcList().get(0).getChannelCode())
                            .add("cc", (Float.parseFloat(cashInfo.getSss()) / 100) + "")
                            .getRequestBody());
                }
                // Each tracking call and the toast come before the local coin deduction.
                ToastUtils.showShort(mContext.getString(R.string.submitted_suc));
                EventBus.getDefault().post(GlobalParams.EVENTBUS_UP_DATA);
                // 减少金币数量
                GlobalParams.getInstance().saveUserGold(GlobalParams.getInstance().obtainUserGold() - Integer.parseInt(cashInfo.getJj()));
                // 提现成功，把记录记录到本地
                TokenRecord record = new TokenRecord();
                record.setType(2);
                record.setCoins(Integer.parseInt(cashInfo.getJj()));
                // The record keeps local time as text in this pattern.
                record.setDateTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
                // The record takes the channel code of the first saved account, the same account
                // used for tracking.
                record.setChannelNameme(MethodUtil.INSTANCE.getCurAcList().get(0).getChannelCode());
                record.setJine(cashInfo.getSss());
                // Stored locally as a type 2 record with the coins spent and the amount in
                // hundredths.
                MethodUtil.INSTANCE.saveTokenRecord(record);
                // Posted after the gold and the record are saved, so anything listening reads the
                // new values.
                EventBus.getDefault().post(GlobalParams.EVENTBUS_GOLD_REFRESH);
                // Called last, so the loading dialog stays up until every local update is done.
                if (listener != null) {
                    listener.finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A network failure changes no local state; it only ends the loading.
                if (listener != null) {
                    listener.finish();
                }
            }
        });
    }

    /**
     * Shared by the start and finish callbacks built in showAgainTips.
     */
    private LoadingDialog waitLoading = null;

    /**
     * Fetches a token, then hands it to submitCashOut. The request has the same signed envelope as
     * a withdrawal, but with an empty inner bean. The listener goes on to submitCashOut, whose
     * callbacks end the loading; each other branch here calls finish itself.
     */
    public void requestToken(Context context, Configure.CashInfo cashInfo, LoadingListener listener) {
        // start runs before any network work, so the dialog shows while both requests are in
        // flight.
        if (listener != null) {
            listener.start();
        }
        NoParams tokens = new NoParams();
        Params params = new Params();
        tokens.setYj(params.getYjBean(context));
        tokens.setSje(String.valueOf(System.currentTimeMillis() / 1000)); // 时间戳
        String time = tokens.getSje();
        tokens.setYjs(params.sign(context, time));
        NoParams.NoParamsBean yjBean = new NoParams.NoParamsBean();
        tokens.setYjbo(yjBean);
        Gson gson = new Gson();
        String json = gson.toJson(tokens); // json格式
        byte[] jsonBytes = json.getBytes(); // 将要请求java_json_bytes
        String base64Json = ApiHelper.INSTANCE.jsonBase64(jsonBytes); // 组装后的final_base64_post_string
        ApiClient.Companion.getInstance().post(PathMap.Companion.getInstance().token(), base64Json, TokenCallResult.class, new ApiResultListener<TokenCallResult>() {
            @Override
            public void onFailure(Throwable e) {
                if (listener != null) {
                    listener.finish();
                }
            }

            @Override
            public void onResponse(TokenCallResult result) {
                // A missing box or empty gt means no token, so nothing is submitted.
                if (result.getBox() != null && !TextUtils.isEmpty(result.getBox().getGt())) {
                    // 获取到token后提交提现申请
                    if (cashInfo != null) {
                        // Passes the application context to the signing code and takes the account
                        // number and full name from the first saved account.
                        submitCashOut(GeneralApplication.getInstance(), cashInfo, MethodUtil.INSTANCE.getCurAcList().get(0).getAccount(), MethodUtil.INSTANCE.getCurAcList().get(0).getFullName(), result.getBox().getGt(), listener);
                    } else {
                        if (listener != null) {
                            listener.finish();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.finish();
                    }
                }
            }

        });

    }
}
