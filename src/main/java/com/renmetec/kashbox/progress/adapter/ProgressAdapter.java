/*
 * Shows each offer from the shared GlobalParams installed-apps list as a RecyclerView row with its
 * logo, name, total gold and a progress bar built from its reward entries. Both the row count and
 * each bound row read that one singleton list, so it must not change without notifying the
 * adapter. Tapping an unfinished row sends a "click_offer" event to the backend tracker and to
 * Firebase, then opens the task detail. Rows whose reward list is missing, empty or fully finished
 * show the completion overlay, and their click listener is removed.
 */
package com.renmetec.kashbox.progress.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.path.bean.CustomEventCallResult;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.dialog.AuthorizeDialog;
import com.renmetec.kashbox.utils.FirebasePoint;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.ImageLoader;
import com.renmetec.kashbox.utils.MParams;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressHolder> {

    private final Context mContext;
    private AuthorizeDialog mDialog;

    public ProgressAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ProgressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        return new ProgressHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_progress_offer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProgressHolder holder, int position) {
        // The adapter position indexes the singleton list directly, so it stays valid only while
        // that list matches what getItemCount reported.
        OfferData.OfferInfo offerInfo = GlobalParams.getInstance().getInstalledApps().get(position);

        ImageLoader.loadCircleImage(mContext, offerInfo.getLogo(), holder.offerIcon);
        holder.offerName.setText(offerInfo.getAname());
        holder.totalGold.setText(String.format("+%s", offerInfo.getGtol()));

        // The listener is set on every bind and cleared below for completed rows; because holders
        // are recycled, setting it again here restores tapping on a reused row that now holds an
        // unfinished offer.
        holder.offerItem.setOnClickListener(v -> {
            IdiomaticUtil.buryingPoint(new MParams().add("jc", "click_offer").add("ca", offerInfo.getPna()).add("cb", offerInfo.getKed())
                    .add("cc", offerInfo.getBxd()).add("cd", offerInfo.getJqdc()).getRequestBody());

            Bundle param = new Bundle();
            param.putString("ca", offerInfo.getPna());
            param.putString("cb", offerInfo.getKed());
            param.putString("cc", offerInfo.getBxd());
            param.putString("cd", offerInfo.getJqdc());
            FirebasePoint.getInstance().writeFirebasePoint("click_offer", param);

            IdiomaticUtil.startTaskDetail(mContext, offerInfo);
        });

        // Gold sums what is already earned: for unfinished entries only type "2" counts (jb ×
        // curRewardNum); for finished ones type "1" adds jb once, "2" adds jb × curRewardNum, and
        // "3" adds jb once if a matching custom event exists. Example: finished type "1" with jb
        // "50" plus unfinished type "2" with jb "10" and curRewardNum 3 gives 50 + 30 = 80, and
        // the offer stays incomplete.
        List<OfferData.OfferReward> rwd = offerInfo.getRwd();
        if (rwd != null && !rwd.isEmpty()) {
            boolean isComplete = true;
            int gold = 0;
            for (OfferData.OfferReward rewardBean : rwd) {
                if (rewardBean.getStatus() == 0) {    //任务未完成
                    isComplete = false;
                    if (rewardBean.getLpe().equals("2")) {
                        gold += Integer.parseInt(rewardBean.getJb()) * rewardBean.getCurRewardNum();
                    }

                } else {    //任务完成
                    if (rewardBean.getLpe().equals("1")) {
                        gold += Integer.parseInt(rewardBean.getJb());

                    } else if (rewardBean.getLpe().equals("2")) {
                        gold += Integer.parseInt(rewardBean.getJb()) * rewardBean.getCurRewardNum();

                    } else if (rewardBean.getLpe().equals("3")) {
                        // Only events whose dx equals this offer's ked and whose nam contains the
                        // reward's eksj qualify; the break adds jb at most once per reward.
                        for (CustomEventCallResult.BoxBean.XsaBean customEventBean : GlobalParams.getInstance().customEventList) {
                            if (offerInfo == null || !offerInfo.getKed().equals(customEventBean.getDx())) {
                                continue;
                            }
                            if (customEventBean.getNam() == null || customEventBean.getNam().isEmpty()) {
                                continue;
                            }
                            if (customEventBean.getNam().contains(rewardBean.getEksj())) {
                                gold += Integer.parseInt(rewardBean.getJb());
                                break;
                            }
                        }
                    }
                }
            }

            // isComplete stays true only when no reward entry has status 0.
            if (isComplete) {
                holder.offerComplete.setVisibility(View.VISIBLE);
                holder.offerItem.setOnClickListener(null);

            } else {
                holder.offerComplete.setVisibility(View.GONE);
                // With gold 80 and gtol "200", the row reads "80" then "/200"; gtol must parse as
                // an integer or this bind throws.
                holder.playTips.setText(String.valueOf(gold));
                holder.timeTips.setText(String.format("/%s", offerInfo.getGtol()));
                // The bar value comes from IdiomaticUtil.percentage with the earned gold and total
                // gold.
                holder.offerPb.setProgress(IdiomaticUtil.percentage(gold, Integer.parseInt(offerInfo.getGtol())));
            }
        } else {
            holder.offerComplete.setVisibility(View.VISIBLE);
            holder.offerItem.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same shared list that onBindViewHolder indexes.
        return GlobalParams.getInstance().getInstalledApps().size();
    }


    public static class ProgressHolder extends RecyclerView.ViewHolder {
        private final ImageView offerIcon;
        private final TextView offerName;
        private final TextView totalGold;
        private final TextView taskTips;
        private final TextView playTips;
        private final TextView timeTips;
        private final ProgressBar offerPb;
        private final RelativeLayout offerComplete;
        private final ConstraintLayout offerItem;

        /**
         * Each child view is looked up once per inflated row, so binding reuses these references
         * instead of searching the layout again.
         */
        public ProgressHolder(View itemView) {
            super(itemView);
            offerIcon = itemView.findViewById(R.id.progress_offer_icon);
            offerName = itemView.findViewById(R.id.progress_offer_name);
            totalGold = itemView.findViewById(R.id.total_gold);
            taskTips = itemView.findViewById(R.id.task_tips);
            playTips = itemView.findViewById(R.id.total_play_tips);
            timeTips = itemView.findViewById(R.id.total_time_tips);
            offerPb = itemView.findViewById(R.id.progress_offer_pb);
            offerComplete = itemView.findViewById(R.id.offer_complete);
            offerItem = itemView.findViewById(R.id.progress_offer_item);
        }
    }
}
