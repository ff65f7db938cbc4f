/*
 * Shows a full-screen details view for one offer: its logo and banner, its name, a reward list,
 * and a progress bar of gold earned against the offer's total. All setup happens in initView,
 * called from onCreate. Both onStart and dismiss check the "hand" guide flag in GlobalParams.
 * While that guide is unfinished, back and outside taps cannot cancel the dialog, and extra tap
 * targets call IdiomaticUtil.jumpApp. Dismissing then stops the hand animation and saves the guide
 * status.
 */
package com.renmetec.kashbox.discover.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.XXPermissions;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.CommonCallback;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.discover.adapter.DetailsAdapter;
import com.renmetec.kashbox.main.dialog.AuthorizeDialog;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.ImageLoader;
import com.renmetec.kashbox.utils.MParams;

public class DetailsDialog extends Dialog {
    private final Context mContext;
    private final OfferData.OfferInfo mOfferInfo;
    private LottieAnimationView lavDetails;
    /**
     * Filled in initView from getGtol() with a per-country divisor; the BaXi branch swaps the
     * decimal point for a comma.
     */
    private String gainMoney = "";
    private boolean isPlayWord = true;

    public DetailsDialog(@NonNull Context context, OfferData.OfferInfo offerInfo) {
        super(context);
        this.mContext = context;
        this.mOfferInfo = offerInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so this overrides the outside-touch cancel set there. With
        // cancelable false, neither back nor an outside tap closes the dialog during the guide.
        if (!GlobalParams.getInstance().isGuide("hand")) {
            setCancelable(false);
        }
    }

    private void initView() {
        RelativeLayout rlHint = findViewById(R.id.rlHint);
        String pna = mOfferInfo.getPna();
        // The hint row appears only when the offer has a package name and that package is
        // installed on the device.
        if (pna == null || !AppUtils.isAppInstalled(pna)) {
            rlHint.setVisibility(View.GONE);
        } else {
            rlHint.setVisibility(View.VISIBLE);
        }

        ProgressBar progressBar = findViewById(R.id.details_progress);
        RelativeLayout llOfferIcon = findViewById(R.id.llOfferIcon);

        ImageView ivGlare = findViewById(R.id.offerPic);

        FrameLayout rlHand = findViewById(R.id.rlHand);
        ImageView close = findViewById(R.id.close);
        TextView detailsGold = findViewById(R.id.details_gold);
        ImageView detailsOfferImg = findViewById(R.id.details_offer_img);
        TextView detailsOfferName = findViewById(R.id.details_offer_name);
        RecyclerView rvDetails = findViewById(R.id.rv_details);
        TextView detailsPlay = findViewById(R.id.details_play);
        lavDetails = findViewById(R.id.lav_details);
        // The hand overlay is shown and its animation started on every open; dismiss stops and
        // hides it only during the guide.
        rlHand.setVisibility(View.VISIBLE);
        lavDetails.playAnimation();
        close.setOnClickListener(v -> dismiss());

        // getGtol() is the bar's maximum and getObtainGold() its progress, and both go through
        // Integer.parseInt. Example: a total of 600 with 100 earned fills one sixth of the bar,
        // and the label reads formatPrice(100)/formatPrice(600).
        progressBar.setMax(Integer.parseInt(mOfferInfo.getGtol()));
        progressBar.setProgress(getObtainGold());
        detailsGold.setText(String.format("%s/%s", IdiomaticUtil.formatPrice(getObtainGold()), IdiomaticUtil.formatPrice(Integer.parseInt(mOfferInfo.getGtol()))));
        ImageLoader.loadCircleImage(mContext, mOfferInfo.getLogo(), detailsOfferImg);
        Glide.with(mContext)
                .load(mOfferInfo.getRca())
                .listener(new RequestListener<Drawable>() {
                    // Both outcomes reveal the icon container, so it stays hidden only while the
                    // banner is loading. Returning false lets Glide carry on with its own handling
                    // of the image or the failure.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        llOfferIcon.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        llOfferIcon.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(ivGlare);
        detailsOfferName.setText(mOfferInfo.getAname());

        rvDetails.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        DetailsAdapter detailsAdapter = new DetailsAdapter(getContext(), mOfferInfo);
        rvDetails.setAdapter(detailsAdapter);
        detailsPlay.setOnClickListener(v -> {
            IdiomaticUtil.jumpApp(mContext, mOfferInfo);
            dismiss();
        });

        // The amount comes from getGtol() with a divisor chosen by country: 2000 for BaXi, 132 for
        // ELuoSi and 10000 otherwise, each call passing 2 as the last argument.
        if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.BaXi)) {
            gainMoney = IdiomaticUtil.obtainTwoDecimal(Integer.parseInt(mOfferInfo.getGtol()), 2000, 2);
            // Brazil uses a comma as the decimal separator
            gainMoney = gainMoney.replace('.', ',');
        } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi)) {
            gainMoney = IdiomaticUtil.obtainTwoDecimal(Integer.parseInt(mOfferInfo.getGtol()), 132, 2);
        } else {
            gainMoney = IdiomaticUtil.obtainTwoDecimal(Integer.parseInt(mOfferInfo.getGtol()), 10000, 2);
        }

        // Only during the hand guide: log the KB_view_guide3 event. Then make the hand overlay and
        // the adapter's item click call jumpApp without dismissing the dialog.
        if (!GlobalParams.getInstance().isGuide("hand")) {
            IdiomaticUtil.buryingPoint(new MParams().add("jc", "KB_view_guide3").getRequestBody());
            rlHand.setOnClickListener(v -> {
                IdiomaticUtil.jumpApp(mContext, mOfferInfo);
            });
            detailsAdapter.setOnItemClick(new DetailsAdapter.OnItemClick() {
                @Override
                public void onClick() {
                    IdiomaticUtil.jumpApp(mContext, mOfferInfo);
                }
            });
        }


        rlHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the PACKAGE_USAGE_STATS permission the tap opens AuthorizeDialog instead
                // of the offer, and the callback given to it has an empty body.
                if (!XXPermissions.isGranted(mContext, GlobalParams.PACKAGE_USAGE_STATS)) {
                    new AuthorizeDialog(mContext, mOfferInfo, new CommonCallback<Boolean>() {
                        @Override
                        public void onNext(Boolean data) {
                        }
                    }).show();
                } else {
                    IdiomaticUtil.jumpApp(mContext, mOfferInfo);
                }
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // lavDetails is assigned in initView, so this cleanup relies on onCreate having run before
        // dismiss is called.
        if (!GlobalParams.getInstance().isGuide("hand")) {
            lavDetails.pauseAnimation();
            lavDetails.cancelAnimation();
            lavDetails.setVisibility(View.GONE);
            GlobalParams.getInstance().saveGuideStatus("hand");
        }
    }

    /**
     * Sums getJb() over the rewards whose getSti() threshold the offer's getPlayTime() has
     * reached, skipping rewards with an empty getSti() or getJb(). Example: play time 30 with
     * rewards (10, 100), (30, 200) and (60, 500) gives 100 + 200 = 300, since 30 >= 30 counts.
     */
    private int getObtainGold() {
        int progress = 0;
        for (OfferData.OfferReward reward : mOfferInfo.getRwd()) {
            if ((!TextUtils.isEmpty(reward.getSti())) && (!TextUtils.isEmpty(reward.getJb()))) {
                int time = Integer.parseInt(reward.getSti());
                if (mOfferInfo.getPlayTime() >= time) {
                    progress = progress + Integer.parseInt(reward.getJb());
                }
            }
        }
        return progress;
    }


    @Override
    public void show() {
        super.show();
        // getWindow() can be null, so the sizing is guarded. The attributes object is edited in
        // place to the display's pixel width and height, and the background is set to white.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getContext().getResources().getDisplayMetrics().heightPixels;
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.white));
        }
    }
}
