/*
 * Binds one offer's reward list to task rows. Each row has a fixed height, a task label, and a
 * finished or unfinished style picked from the reward's getLpe() type. Type "1" compares the
 * offer's play time with the reward's minutes. Type "2" counts rewards against a target and can
 * show a cooldown countdown driven by CountdownManager. Type "3" looks for a matching entry in
 * GlobalParams.customEventList. Countdowns are keyed by the reward's getSkey(); onViewRecycled
 * stops a row's countdown, and a finished countdown rebinds every row so the row leaves its
 * cooldown state.
 */
package com.renmetec.kashbox.discover.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.path.bean.CustomEventCallResult;
import com.garrilio.accumulate.util.CommonUtil;
import com.renmetec.kashbox.bean.OfferData.OfferInfo;
import com.renmetec.kashbox.bean.OfferData.OfferReward;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.utils.IdiomaticUtil;

import java.util.List;
import java.util.Locale;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsHolder> {

    private Context mContext;

    /**
     * Taken from the offer once in the constructor and indexed directly by adapter position in
     * both binding and recycling.
     */
    private final List<OfferReward> mRewards;

    /**
     * Shared by every row: its play time drives type "1" progress, and its getKed() is matched
     * against custom events for type "3".
     */
    private final OfferInfo mOfferInfo;

    public DetailsAdapter(Context context, OfferInfo offerInfo) {
        this.mContext = context;
        this.mOfferInfo = offerInfo;
        // The list reference is kept as is and getItemCount calls size() on it, so getRwd() must
        // not return null.
        mRewards = offerInfo.getRwd();
    }

    @Override
    public DetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_reward_item, parent, false);
        return new DetailsHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onBindViewHolder(DetailsHolder holder, int position) {
        // getLpe() is compared with equals on the reward's value, so every reward needs a non-null
        // type string.
        OfferReward offerReward = mRewards.get(position);
        //设置布局高度
        if (offerReward.getLpe().equals("1")) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    CommonUtil.INSTANCE.dpToPx(mContext, 105));
            layoutParams.leftMargin = CommonUtil.INSTANCE.dpToPx(mContext, 10);
            layoutParams.rightMargin = CommonUtil.INSTANCE.dpToPx(mContext, 10);
            layoutParams.topMargin = CommonUtil.INSTANCE.dpToPx(mContext, 5);
            layoutParams.bottomMargin = CommonUtil.INSTANCE.dpToPx(mContext, 5);
            holder.rootItem.setLayoutParams(layoutParams);
        } else if (offerReward.getLpe().equals("2") || offerReward.getLpe().equals("3")) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    CommonUtil.INSTANCE.dpToPx(mContext, 89));
            layoutParams.leftMargin = CommonUtil.INSTANCE.dpToPx(mContext, 10);
            layoutParams.rightMargin = CommonUtil.INSTANCE.dpToPx(mContext, 10);
            layoutParams.topMargin = CommonUtil.INSTANCE.dpToPx(mContext, 5);
            layoutParams.bottomMargin = CommonUtil.INSTANCE.dpToPx(mContext, 5);
            holder.rootItem.setLayoutParams(layoutParams);
        }
        //通用部分
        holder.detailsCoin.setText(String.format("%s", offerReward.getJb()));
        holder.detailsName.setText(offerReward.getMssm());
        holder.totalTime.setText(String.format("/%smin", offerReward.getSti()));

        //是否开启时间限制
        int time = 0;
        if (!TextUtils.isEmpty(offerReward.getSti())) {
            time = Integer.parseInt(offerReward.getSti());
        }
        // Labels are 1-based: position 0 shows the task string followed by "1".
        holder.details_task_flag.setText(mContext.getString(R.string.task) + (position + 1));

        //UI变色部分初始化
        holder.detailsName.setTextColor(Color.parseColor("#FF3D3D3D"));
        holder.details_opennum.setTextColor(Color.parseColor("#FF1D1E1F"));
        holder.detailsCoin.setTextColor(Color.parseColor("#FF1D1E1F"));
        holder.details_token.setImageResource(R.mipmap.icon_token);

        holder.totalTime.setTextColor(Color.parseColor("#FF1D1E1F"));
        holder.time.setTextColor(Color.parseColor("#F9487E"));


        // The three type branches below set the same group of views in different ways. Every view
        // each branch depends on is set explicitly, including visibility.
        if (offerReward.getLpe().equals("1")) {
            //连续 Continuous
            if (offerReward.getStatus() == 1 || this.mOfferInfo.getPlayTime() >= time) {
                holder.detailsProgress.setProgress(100);
                holder.successCover.setVisibility(View.VISIBLE);
                holder.details_task_flag.setBackgroundResource(R.drawable.shape_task_finish_flag);
                holder.detailsName.setTextColor(Color.parseColor("#A5A8B8"));
                holder.details_opennum.setTextColor(Color.parseColor("#A5A8B8"));
                holder.detailsCoin.setTextColor(Color.parseColor("#A5A8B8"));
                holder.details_token.setImageResource(R.mipmap.ic_received_coin);
                holder.totalTime.setTextColor(Color.parseColor("#A5A8B8"));
                holder.time.setTextColor(Color.parseColor("#A5A8B8"));
            } else {
                // IdiomaticUtil.percentage receives the play time and the required minutes as its
                // two inputs for the bar.
                holder.detailsProgress.setProgress(IdiomaticUtil.percentage(this.mOfferInfo.getPlayTime(), time));
                holder.successCover.setVisibility(View.GONE);
                holder.details_task_flag.setBackgroundResource(R.drawable.shape_task_flag);
                holder.detailsName.setTextColor(Color.parseColor("#FF3D3D3D"));
            }
            // Only type "1" shows the time block and progress bar. The current play time is
            // written as a plain number next to the "/Nmin" total.
            holder.llTime.setVisibility(View.VISIBLE);
            holder.detailsProgress.setVisibility(View.VISIBLE);
            holder.llNoStart.setVisibility(View.GONE);
            holder.details_opennum.setVisibility(View.GONE);
            holder.totalTime.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(String.valueOf(this.mOfferInfo.getPlayTime()));
        } else if (offerReward.getLpe().equals("2")) {
            //累计 Accumulated
            int num = 0;
            // getBdzxx() is the target count and must be empty or numeric. When it is empty, num
            // is 0, so any non-negative reward count reaches it.
            if (!TextUtils.isEmpty(offerReward.getBdzxx())) {
                num = Integer.parseInt(offerReward.getBdzxx());
            }
            // Done when status is 1 or the current reward count has reached the target. For
            // example, 10 of "10" is done and 9 of "10" is not.
            if (offerReward.getStatus() == 1 || offerReward.getCurRewardNum() >= num) {
                holder.detailsProgress.setProgress(100);
                holder.successCover.setVisibility(View.VISIBLE);
                holder.llNoStart.setVisibility(View.GONE);
                holder.details_task_flag.setBackgroundResource(R.drawable.shape_task_finish_flag);
                holder.detailsName.setTextColor(Color.parseColor("#A5A8B8"));
                holder.details_opennum.setTextColor(Color.parseColor("#A5A8B8"));
                holder.detailsCoin.setTextColor(Color.parseColor("#A5A8B8"));
                holder.details_token.setImageResource(R.mipmap.ic_received_coin);
                holder.totalTime.setTextColor(Color.parseColor("#A5A8B8"));
                holder.time.setTextColor(Color.parseColor("#A5A8B8"));
            } else {
                // A non-empty getEqax() is a cooldown length in seconds, measured from
                // getCurOpenTime() in milliseconds.
                if (!TextUtils.isEmpty(offerReward.getEqax())) {
                    //开了cd时间
                    if ((System.currentTimeMillis() - offerReward.getCurOpenTime()) < (Integer.parseInt(offerReward.getEqax()) * 1000)) {
                        //还在倒计时
                        holder.detailsProgress.setProgress(IdiomaticUtil.percentage(offerReward.getCurRewardNum(), num));
                        holder.successCover.setVisibility(View.GONE);
                        holder.llNoStart.setVisibility(View.VISIBLE);
                        holder.details_task_flag.setBackgroundResource(R.drawable.shape_task_nostart_flag);
                        holder.detailsName.setTextColor(Color.parseColor("#FF3D3D3D"));

                        // Remaining milliseconds are the cooldown minus the time elapsed. For
                        // example, with getEqax() "60" and an open time 20000 ms ago, 60000 -
                        // 20000 = 40000 ms remain.
                        long initialMls = (Integer.parseInt(offerReward.getEqax()) * 1000) - (System.currentTimeMillis() - offerReward.getCurOpenTime());
                        // The countdown is registered under the reward's getSkey(), and the same
                        // key is used to stop it when the holder is recycled.
                        CountdownManager.getInstance().startCountdown(offerReward.getSkey(), initialMls, new CountDownTimerCallback() {
                            @Override
                            public void onTick(String flag, long remainingTime) {
                                // Milliseconds are split into hours, minutes and seconds. For
                                // example, 3725000 ms gives 3725 s, then 1 hour, 2 minutes and 5
                                // seconds, shown as "01:02:05".
                                long remainingSeconds = remainingTime / 1000;
                                long hours = (remainingSeconds / 60) / 60;
                                long minutes = (remainingSeconds / 60) % 60;
                                long seconds = remainingSeconds % 60;

                                String formattedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                                holder.tvDjs.setText(formattedTime);
                            }

                            @Override
                            public void onFinish(String flag) {
                                // Rebinding every row lets this reward's row be checked against
                                // the clock again. Once the cooldown has passed, it takes the
                                // branch without the countdown.
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        // The cooldown has already run out, so the not-started overlay is hidden
                        // and the row shows its normal unfinished style.
                        holder.detailsProgress.setProgress(IdiomaticUtil.percentage(offerReward.getCurRewardNum(), num));
                        holder.successCover.setVisibility(View.GONE);
                        holder.llNoStart.setVisibility(View.GONE);
                        holder.details_task_flag.setBackgroundResource(R.drawable.shape_task_flag);
                        holder.detailsName.setTextColor(Color.parseColor("#FF3D3D3D"));
                    }
                } else {
                    holder.detailsProgress.setProgress(IdiomaticUtil.percentage(offerReward.getCurRewardNum(), num));
                    holder.successCover.setVisibility(View.GONE);
                    holder.llNoStart.setVisibility(View.GONE);
                    holder.details_task_flag.setBackgroundResource(R.drawable.shape_task_flag);
                    holder.detailsName.setTextColor(Color.parseColor("#FF3D3D3D"));
                }
            }
            // Type "2" rows hide the time block and progress bar and show the count text instead.
            holder.llTime.setVisibility(View.GONE);
            holder.detailsProgress.setVisibility(View.GONE);
            holder.details_opennum.setVisibility(View.VISIBLE);
            holder.totalTime.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);

            // For example, a reward count of 3 and a target of "10" show "(3/10)".
            holder.details_opennum.setText(String.format("(%d/%s)", offerReward.getCurRewardNum(), offerReward.getBdzxx()));
        } else if (offerReward.getLpe().equals("3")) {
            //触发
            boolean hasEvent = false;
            // Finds a custom event whose getDx() equals this offer's getKed() and whose non-empty
            // name contains the reward's getEksj(). The loop stops at the first match.
            for (CustomEventCallResult.BoxBean.XsaBean event : GlobalParams.customEventList) {
                if (mOfferInfo != null && mOfferInfo.getKed().equals(event.getDx())) {
                    if (event.getNam() != null && !event.getNam().isEmpty() && event.getNam().contains(offerReward.getEksj())) {
                        hasEvent = true;
                        break;
                    }
                }
            }
            // Either a status of 1 or a matching event marks the row finished.
            if (offerReward.getStatus() == 1 || hasEvent) {
                holder.detailsProgress.setProgress(100);
                holder.successCover.setVisibility(View.VISIBLE);
                holder.llNoStart.setVisibility(View.GONE);
                holder.details_task_flag.setBackgroundResource(R.drawable.shape_task_finish_flag);
                holder.detailsName.setTextColor(Color.parseColor("#A5A8B8"));
                holder.details_opennum.setTextColor(Color.parseColor("#A5A8B8"));
                holder.detailsCoin.setTextColor(Color.parseColor("#A5A8B8"));
                holder.details_token.setImageResource(R.mipmap.ic_received_coin);
                holder.totalTime.setTextColor(Color.parseColor("#A5A8B8"));
                holder.time.setTextColor(Color.parseColor("#A5A8B8"));
            } else {
                holder.detailsProgress.setProgress(0);
                holder.successCover.setVisibility(View.GONE);
                holder.llNoStart.setVisibility(View.GONE);
                holder.details_task_flag.setBackgroundResource(R.drawable.shape_task_flag);
                holder.detailsName.setTextColor(Color.parseColor("#FF3D3D3D"));
            }
            // Type "3" rows end up showing neither the time block, the progress bar, nor the count
            // text.
            holder.llTime.setVisibility(View.GONE);
            holder.detailsProgress.setVisibility(View.GONE);
            holder.details_opennum.setVisibility(View.VISIBLE);
            holder.totalTime.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            holder.details_opennum.setVisibility(View.GONE);
        }
        // Every row forwards its click to the same listener, without its position. Clicks do
        // nothing until setOnItemClick is called.
        holder.rootItem.setOnClickListener(v -> {
            if (mOnItemClick != null)
                mOnItemClick.onClick();
        });
    }

    @Override
    public void onViewRecycled(DetailsHolder holder) {
        // Stops the countdown started for the row being recycled, so it no longer writes time text
        // into a holder that is about to show another reward.
        super.onViewRecycled(holder);
        if (mRewards == null || mRewards.isEmpty()) return;
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder no longer maps to an item, so there is no reward key to
        // look up.
        if (position == RecyclerView.NO_POSITION) return;

        OfferReward offerReward = mRewards.get(position);
        if (offerReward == null) return;

        CountdownManager.getInstance().stopCountdown(offerReward.getSkey());
    }

    @Override
    public int getItemCount() {
        return mRewards.size();
    }

    /**
     * Caches the row's views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    public static class DetailsHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout rootItem;
        private final TextView detailsCoin, detailsName, time,  totalTime, details_opennum, details_task_flag, tvDjs;

        private final ProgressBar detailsProgress;
        private final LinearLayout successCover, llNoStart, llTime;

        private final ImageView details_token;

        public DetailsHolder(View view) {
            super(view);

            rootItem = view.findViewById(R.id.root_item);
            detailsCoin = view.findViewById(R.id.details_coin);
            detailsName = view.findViewById(R.id.details_name);
            time = view.findViewById(R.id.tv_time);
            totalTime = view.findViewById(R.id.total_time);
            detailsProgress = view.findViewById(R.id.details_progress);
            successCover = view.findViewById(R.id.success_cover);
            llNoStart = view.findViewById(R.id.llNoStart);
            tvDjs = view.findViewById(R.id.tvDjs);
            details_task_flag = view.findViewById(R.id.details_task_flag);
            details_opennum = view.findViewById(R.id.details_opennum);
            details_token = view.findViewById(R.id.details_token);
            llTime = view.findViewById(R.id.llTime);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns row clicks back into no-ops.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    private OnItemClick mOnItemClick = null;

    public interface OnItemClick {
        void onClick();
    }
}
