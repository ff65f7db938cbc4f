/*
 * Shows remote offers as banner cards with name, coin amount, banner image and round icon. A tap
 * records a "click_offer" analytics point with the offer's pna, ked, bxd and jqdc values under
 * keys ca to cd, both through IdiomaticUtil and Firebase. It sends the TenJin event once per saved
 * "click" flag. Offers that ExternalBack reports as installed open DownloadActivity. Other offers
 * first send provider-specific requests chosen by getBxd(), then open the task detail screen.
 */
package com.renmetec.kashbox.discover.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.R;
import com.renmetec.kashbox.bean.OfferData.OfferInfo;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.DownloadActivity;
import com.renmetec.kashbox.utils.ExternalBack;
import com.renmetec.kashbox.utils.FirebasePoint;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.ImageLoader;
import com.renmetec.kashbox.utils.InitTenJinSDK;
import com.renmetec.kashbox.utils.MParams;

import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.DiscoverHolder> {

    private final Context mContext;

    /**
     * The list is kept by reference and indexed by position, so the caller must notify the adapter
     * after changing it.
     */
    private final List<OfferInfo> mOfferInfos;

    public DiscoverAdapter(Context context, List<OfferInfo> offerInfos) {
        this.mOfferInfos = offerInfos;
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
        OfferInfo offerInfo = mOfferInfos.get(position);
        holder.offerName.setText(offerInfo.getAname());
        // The coin label is prefixed with a plus sign. For example, a getGtol() of "500" shows
        // "+500".
        holder.offerCoin.setText(String.format("+%s", offerInfo.getGtol()));
        ImageLoader.loadCornerImage(mContext, offerInfo.getRca(), holder.offerBanner);
        ImageLoader.loadCircleImage(mContext, offerInfo.getLogo(), holder.offerIcon);
        holder.clOfferItem.setOnClickListener(v -> {
            //埋点
            IdiomaticUtil.buryingPoint(new MParams().add("jc", "click_offer").add("ca", offerInfo.getPna()).add("cb", offerInfo.getKed()).add("cc", offerInfo.getBxd()).add("cd", offerInfo.getJqdc()).getRequestBody());
            Bundle bundle = new Bundle();
            bundle.putString("ca", offerInfo.getPna());
            bundle.putString("cb", offerInfo.getKed());
            bundle.putString("cc", offerInfo.getBxd());
            bundle.putString("cd", offerInfo.getJqdc());
            FirebasePoint.getInstance().writeFirebasePoint("click_offer", bundle);
            // The stored "click" flag makes the TenJin event fire only for the first offer click
            // ever saved, not once per offer.
            if (!GlobalParams.getInstance().obtainTenJinClick("click")) {
                GlobalParams.getInstance().saveTenJinClick("click");
                InitTenJinSDK.getInstance().eventWithName("click_offer");
            }
            // For installed offers, the OfferInfo object travels to DownloadActivity as the
            // "offer" extra.
            if (ExternalBack.hasInstallOffer(offerInfo.getPna())) {
                Intent intent = new Intent(mContext, DownloadActivity.class);
                intent.putExtra("offer", offerInfo);
                mContext.startActivity(intent);
            } else {
                // getBxd() is compared with equals on the offer's value, so it must not be null.
                // Offers from any other source skip the extra requests and go straight to the task
                // detail.
                if (offerInfo.getBxd().equals(GlobalParams.appNext) && offerInfo.getGgds() != null) {
                    IdiomaticUtil.addRandomRequest(offerInfo);
                } else if (offerInfo.getBxd().equals(GlobalParams.biGo) && offerInfo.getGgds() != null) {
                    // The flattened getGgds() string is split on commas and its first two entries
                    // are each sent as a request, so it must hold at least two entries.
                    String str = IdiomaticUtil.splitArrayStr(offerInfo.getGgds());
                    String[] arr = str.split(",");
                    IdiomaticUtil.appNextRequest(arr[0], 2, offerInfo);
                    IdiomaticUtil.appNextRequest(arr[1], 2, offerInfo);
                }
                IdiomaticUtil.startTaskDetail(mContext, offerInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOfferInfos.size();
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
