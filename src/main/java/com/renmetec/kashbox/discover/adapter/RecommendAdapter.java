/*
 * Shows a list of offer rewards, one row per reward, with the reward's getMssm() text and its
 * getJb() amount formatted by IdiomaticUtil.formatPrice. The holder looks up both text views once
 * when a row is inflated, so binding only writes text into them for the row's position.
 */
package com.renmetec.kashbox.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.R;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.utils.IdiomaticUtil;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> {

    /**
     * Stored as the list object passed in, and getItemCount reads its size directly.
     */
    private final List<OfferData.OfferReward> mOfferRewards;

    public RecommendAdapter(List<OfferData.OfferReward> offerRewards) {
        mOfferRewards = offerRewards;
    }

    @NonNull
    @Override
    public RecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendHolder holder, int position) {
        holder.mTaskName.setText(mOfferRewards.get(position).getMssm());
        // getJb() is parsed as an int before formatting, so an empty or non-numeric value throws
        // NumberFormatException while the row binds.
        holder.mTaskGold.setText(IdiomaticUtil.formatPrice(Integer.parseInt(mOfferRewards.get(position).getJb())));
    }

    @Override
    public int getItemCount() {
        return mOfferRewards.size();
    }

    public static class RecommendHolder extends RecyclerView.ViewHolder {
        private final TextView mTaskName;
        private final TextView mTaskGold;

        public RecommendHolder(@NonNull View itemView) {
            super(itemView);
            mTaskName = itemView.findViewById(R.id.recommend_task_name);
            mTaskGold = itemView.findViewById(R.id.recommend_task_gold);
        }
    }
}
