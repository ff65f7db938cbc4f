/*
 * The caller passes a list of offers and the dialog shows only its first entry: logo, name and
 * coin reward. Play launches that offer through IdiomaticUtil.jumpApp, records its package in the
 * opened set both in memory and on disk, and removes the offer from the caller's list. A later
 * dialog built from the same list therefore starts at the next offer.
 */
package com.renmetec.kashbox.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.GsonUtils;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.DialogSuccessfulBinding;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.utils.FileUtil;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.ImageLoader;

import java.util.List;

/**
 * Offers to open the first installed offer that was never opened. Closing it clears
 * GlobalParams.showInstall, so MainActivity's poll may show the next one.
 */
public class SuccessfulDialog extends Dialog {
    private final Activity mActivity;
    /**
     * The caller's list itself, not a copy; Play removes the shown entry from it. It must hold at
     * least one offer when onCreate runs, or get(0) throws.
     */
    private final List<OfferData.OfferInfo> mOffers;

    public SuccessfulDialog(@NonNull Activity activity, List<OfferData.OfferInfo> offers) {
        super(activity);
        mActivity = activity;
        mOffers = offers;
        setOnDismissListener(dialog -> GlobalParams.showInstall = false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSuccessfulBinding binding = DialogSuccessfulBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }

        OfferData.OfferInfo offer = mOffers.get(0);
        ImageLoader.loadCircleImage(mActivity, offer.getLogo(), binding.sucOfferImg);
        binding.sucOfferName.setText(offer.getAname());
        // gtol is parsed as an integer, so "12500" shows as "+12,500"; a non-numeric value throws
        // NumberFormatException in onCreate.
        binding.sucGold.setText("+" + IdiomaticUtil.formatPrice(Integer.parseInt(offer.getGtol())));

        binding.sucCancel.setOnClickListener(v -> dismiss());
        binding.sucPlay.setOnClickListener(v -> {
            IdiomaticUtil.jumpApp(mActivity, offer);
            GlobalParams.getInstance().getOpenedOffers().add(offer.getPna());
            // The whole opened set is saved as JSON under FileUtil.openedOffers right after the
            // add, so it survives a restart.
            FileUtil.saveObject(mActivity, FileUtil.openedOffers, GsonUtils.toJson(GlobalParams.getInstance().getOpenedOffers()));
            // Removed before dismiss, so the shared list no longer holds the offer once the dialog
            // has closed.
            mOffers.remove(offer);
            dismiss();
        });
    }
}
