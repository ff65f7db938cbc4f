/*
 * Shows payout channel icons, choosing the icon set from the stored country, and tracks one
 * selected row. onBindViewHolder and getItemCount read the country on every call and pick one of
 * four nine-entry lists. Clicking a row stores its position as selected, calls the listener and
 * rebinds all rows, so only that row shows the select mark. setOnItemClickListener must be called
 * before any row is clicked, because the click handler calls the listener without a null check.
 */
package com.renmetec.kashbox.reward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.R;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {
    private final Context mContext;
    /**
     * Starts at 0, so the first icon shows as selected before any click.
     */
    private int selPosition;
    private OnItemClick mItemClick;

    /**
     * The position passed to the listener is an index into whichever list is active, so reordering
     * a list changes which icon a given position means.
     */
    private final List<Integer> icons = new ArrayList<>(Arrays.asList(R.mipmap.new_paypal, R.mipmap.new_stripe, R.mipmap.new_amazonpay, R.mipmap.new_venmo, R.mipmap.new_googlepay, R.mipmap.new_linepay, R.mipmap.new_alipay, R.mipmap.new_meijin, R.mipmap.new_paytm));
    private final List<Integer> ru_icons = new ArrayList<>(Arrays.asList(R.mipmap.new_qiwi, R.mipmap.new_money, R.mipmap.new_webmoney, R.mipmap.new_alipay, R.mipmap.new_paypal, R.mipmap.new_linepay, R.mipmap.new_venmo, R.mipmap.new_googlepay, R.mipmap.new_meijin));
    private final List<Integer> br_icons = new ArrayList<>(Arrays.asList(R.mipmap.new_pagbank, R.mipmap.new_pago, R.mipmap.new_picpay, R.mipmap.new_nu, R.mipmap.new_oooo, R.mipmap.new_paypal, R.mipmap.new_linepay, R.mipmap.new_meijin, R.mipmap.new_boleto));
    private final List<Integer> in_icons = new ArrayList<>(Arrays.asList(R.mipmap.new_gopay, R.mipmap.new_ovo, R.mipmap.new_dana, R.mipmap.new_linkaja, R.mipmap.new_shopeepay, R.mipmap.new_jenius, R.mipmap.new_paytren, R.mipmap.new_sakuku, R.mipmap.new_kredivo));

    public ChannelAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClick itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        // The three country constants are checked in turn, and any other value falls back to
        // icons.
        if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.BaXi))
            ImageLoader.localLoadCornerImage(mContext, br_icons.get(position), holder.ivChannel, 12);
        else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi))
            ImageLoader.localLoadCornerImage(mContext, ru_icons.get(position), holder.ivChannel, 12);
        else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.YinNi))
            ImageLoader.localLoadCornerImage(mContext, in_icons.get(position), holder.ivChannel, 12);
        else
            ImageLoader.localLoadCornerImage(mContext, icons.get(position), holder.ivChannel, 12);

        if (position == selPosition) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        // The handler captures the position it was bound with. Tapping position 3 while 0 is
        // selected sets selPosition to 3, and the full rebind then hides the mark at 0 and shows
        // it at 3.
        holder.rlChannelItem.setOnClickListener(v -> {
            selPosition = position;
            // The listener receives the new position after selPosition is already updated.
            mItemClick.itemClick(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Every list has nine entries, so the count is 9 for any country. The branches keep the
        // count tied to the same list that onBindViewHolder indexes.
        if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.BaXi))
            return br_icons.size();
        else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi))
            return ru_icons.size();
        else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.YinNi))
            return in_icons.size();
        else
            return icons.size();
    }

    /**
     * Looks up the three views once per inflated row so that binding can reuse them.
     */
    public static class ChannelHolder extends RecyclerView.ViewHolder {
        private final ImageView ivChannel;
        private final ImageView ivSelect;
        private final RelativeLayout rlChannelItem;

        public ChannelHolder(View v) {
            super(v);
            ivChannel = v.findViewById(R.id.iv_channel);
            ivSelect = v.findViewById(R.id.iv_select);
            rlChannelItem = v.findViewById(R.id.rl_channel_item);
        }
    }

    public interface OnItemClick {
        void itemClick(int position);
    }
}
