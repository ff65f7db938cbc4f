/*
 * Shows bundled local offers, whose banner image depends on the row position, together with name,
 * coin amount and round icon. A tap opens the item's link in an outside viewer. On the first tap
 * for each item id, the item's coins are added to the stored user gold and a refresh event is
 * posted on EventBus.
 */
package com.renmetec.kashbox.discover.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.R;
import com.renmetec.kashbox.bean.LocalData;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.ImageLoader;
import com.renmetec.kashbox.utils.MParams;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalDiscoverAdapter extends RecyclerView.Adapter<LocalDiscoverAdapter.DiscoverHolder> {

    private final Context mContext;

    private final List<LocalData> mDataList;

    public LocalDiscoverAdapter(Context context, List<LocalData> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
    }

    @Override
    public DiscoverHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discover_offer_item, parent, false);
        return new DiscoverHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DiscoverHolder holder, int position) {
        // The "view_h5" point is sent whenever row 0 is bound, so scrolling it back on screen
        // sends it again.
        if (position == 0) {
            IdiomaticUtil.buryingPoint(new MParams().add("jc", "view_h5").getRequestBody());
        }
        LocalData localData = mDataList.get(position);
        holder.offerName.setText(localData.getName());
        // For example, a coin value of 20 shows "+20".
        holder.offerCoin.setText(String.format("+%s", String.valueOf(localData.getCoin())));
        // Banners are fixed per position for rows 0 to 9, so the list order has to match this
        // mapping. Positions beyond 9 get no banner set here.
        switch (position) {
            case 0:
                holder.offerBanner.setImageResource(R.mipmap.banner_water);
                break;
            case 1:
                holder.offerBanner.setImageResource(R.mipmap.banner_recoil);
                break;
            case 2:
                holder.offerBanner.setImageResource(R.mipmap.banner_arrow);
                break;
            case 3:
                holder.offerBanner.setImageResource(R.mipmap.banner_impossible);
                break;
            case 4:
                holder.offerBanner.setImageResource(R.mipmap.banner_stickman);
                break;
            case 5:
                holder.offerBanner.setImageResource(R.mipmap.banner_warfare);
                break;
            case 6:
                holder.offerBanner.setImageResource(R.mipmap.banner_mini);
                break;
            case 7:
                holder.offerBanner.setImageResource(R.mipmap.banner_zigzag);
                break;
            case 8:
                holder.offerBanner.setImageResource(R.mipmap.banner_frenzy);
                break;
            case 9:
                holder.offerBanner.setImageResource(R.mipmap.banner_shark);
                break;
        }
        ImageLoader.localLoadCircleImage(mContext, localData.getIcon(), holder.offerIcon);
        holder.clOfferItem.setOnClickListener(v -> {
            Uri uri = Uri.parse(localData.getLink());
            // FLAG_ACTIVITY_NEW_TASK lets the view intent start even when mContext is not an
            // Activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The viewer is started before the award, so if startActivity throws because nothing
            // can open the link, no coins are granted.
            mContext.startActivity(intent);
            //每个链接都能赚取一定的金币 每个链接只能赚取一次
            if (GlobalParams.getInstance().obtainOfferClickFirst(localData.getId())) {
                // Adds the item's coins to the stored total. For example, 500 stored gold and a
                // 20-coin item save 520. The id is then saved so the same item cannot pay twice.
                GlobalParams.getInstance().saveUserGold(GlobalParams.getInstance().obtainUserGold() + localData.getCoin());
                GlobalParams.getInstance().saveOfferClickFirst(localData.getId());
                // Subscribers to EVENTBUS_GOLD_REFRESH can then reload the displayed gold from
                // storage.
                EventBus.getDefault().post(GlobalParams.EVENTBUS_GOLD_REFRESH);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class DiscoverHolder extends RecyclerView.ViewHolder {

        private final ImageView offerBanner, offerIcon;
        private final TextView offerName, offerCoin, offerPlay;
        private final ConstraintLayout clOfferItem;


        public DiscoverHolder(View view) {
            super(view);
            offerBanner = view.findViewById(R.id.offer_banner);
            offerIcon = view.findViewById(R.id.offer_icon);
            offerName = view.findViewById(R.id.offer_name);
            offerCoin = view.findViewById(R.id.offer_coin);
            offerPlay = view.findViewById(R.id.offer_play);
            clOfferItem = view.findViewById(R.id.cl_offer_item);
        }

    }

}
