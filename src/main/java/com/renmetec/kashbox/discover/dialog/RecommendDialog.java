/*
 * Shows a centered popup recommending one offer: its icon, its name, the total gold from
 * getGtol(), and its reward rows through RecommendAdapter. Building the view sends two
 * buryingPoint events. When getBxd() equals appNext and getAwq() is present, it also sends an
 * appNextRequest of type 1. The play button logs a third event, fires network-specific requests
 * for appNext or biGo offers, calls jumpApp and dismisses. Every dismissal clears
 * GlobalParams.showRecommend.
 */
package com.renmetec.kashbox.discover.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilio.accumulate.R;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.discover.adapter.RecommendAdapter;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.ImageLoader;
import com.renmetec.kashbox.utils.MParams;

/**
 * 推荐弹窗
 */
public class RecommendDialog extends Dialog {

    private final Context mContext;
    private final OfferData.OfferInfo mOfferInfo;

    public RecommendDialog(@NonNull Context context, OfferData.OfferInfo offerInfo) {
        super(context);
        this.mContext = context;
        this.mOfferInfo = offerInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend);
        // Outside taps do not close the popup; the close button, the play button or the back key
        // still end in dismiss, which clears showRecommend.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        IdiomaticUtil.buryingPoint(new MParams()
                .add("jc", "view_tjtc")
                .add("ca", mOfferInfo.getPna())
                .add("cb", mOfferInfo.getKed())
                .add("cc", mOfferInfo.getBxd())
                .add("cd", mOfferInfo.getJqdc())
                .getRequestBody());
        // The retry count is reset to 0 before the type 1 request, so each opening of the popup
        // starts that request from a count of zero.
        if (mOfferInfo.getBxd().equals(GlobalParams.appNext) && mOfferInfo.getAwq() != null) {
            mOfferInfo.setRetryCount(0);
            IdiomaticUtil.appNextRequest(mOfferInfo.getAwq(), 1, mOfferInfo);
        }

        // A second event, of_win_pop, carries the same four fields as view_tjtc, so both are sent
        // each time the view is built.
        IdiomaticUtil.buryingPoint(new MParams()
                .add("jc", "of_win_pop")
                .add("ca", mOfferInfo.getPna())
                .add("cb", mOfferInfo.getKed())
                .add("cc", mOfferInfo.getBxd())
                .add("cd", mOfferInfo.getJqdc())
                .getRequestBody());
        ImageView recommendIcon = findViewById(R.id.recommend_icon);
        TextView recommendName = findViewById(R.id.recommend_name);
        TextView recommendGold = findViewById(R.id.recommend_gold);
        RecyclerView rvRecommend = findViewById(R.id.rv_recommend);
        TextView recommendPlay = findViewById(R.id.recommend_play);
        ImageView recommendClose = findViewById(R.id.recommend_close);

        recommendClose.setOnClickListener(v -> dismiss());

        recommendPlay.setOnClickListener(v -> {
            IdiomaticUtil.buryingPoint(new MParams()
                    .add("jc", "download_tjtc")
                    .add("ca", mOfferInfo.getPna())
                    .add("cb", mOfferInfo.getKed())
                    .add("cc", mOfferInfo.getBxd())
                    .add("cd", mOfferInfo.getJqdc())
                    .getRequestBody());
            // appNext offers with getGgds() go through addRandomRequest. biGo offers flatten
            // getGgds() with splitArrayStr, split it on commas and send the first two keys as type
            // 2 requests. That string therefore needs at least two comma-separated entries, or
            // indexing [1] throws. Offers from other networks go straight to jumpApp.
            if (mOfferInfo.getBxd().equals(GlobalParams.appNext) && mOfferInfo.getGgds() != null) {
                IdiomaticUtil.addRandomRequest(mOfferInfo);
            } else if (mOfferInfo.getBxd().equals(GlobalParams.biGo) && mOfferInfo.getGgds() != null) {
                String ggds = IdiomaticUtil.splitArrayStr(mOfferInfo.getGgds());
                String[] trackingKeys = ggds.split(",");
                IdiomaticUtil.appNextRequest(trackingKeys[0], 2, mOfferInfo);
                IdiomaticUtil.appNextRequest(trackingKeys[1], 2, mOfferInfo);
            }
            IdiomaticUtil.jumpApp(mContext, mOfferInfo);
            dismiss();
        });

        ImageLoader.loadCircleImage(mContext, mOfferInfo.getLogo(), recommendIcon);
        recommendName.setText(mOfferInfo.getAname());
        // getGtol() must parse as an int; the list shows the getRwd() rows in the order given.
        recommendGold.setText(IdiomaticUtil.formatPrice(Integer.parseInt(mOfferInfo.getGtol())));
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvRecommend.setAdapter(new RecommendAdapter(mOfferInfo.getRwd()));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // showRecommend is a static flag in GlobalParams, and clearing it here covers every exit
        // path: close, play and back.
        GlobalParams.showRecommend = false;
    }

    @Override
    public void show() {
        super.show();
        // The popup is centered at full display width and content height, on the alpha_0 color
        // background; this step is skipped if the window is null.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }
    }
}
