package com.renmetec.kashbox.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.DialogAuthorizeBinding;
import com.hjq.permissions.XXPermissions;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.CommonCallback;
import com.renmetec.kashbox.common.GlobalParams;

/**
 * Asks for usage access. The callback gets whether access is granted and runs on every way out,
 * since MainActivity builds its tabs only there.
 */
public class AuthorizeDialog extends Dialog {
    private final Context mContext;
    private final OfferData.OfferInfo mOfferInfo;

    public AuthorizeDialog(@NonNull Context context, OfferData.OfferInfo offerInfo, CommonCallback<Boolean> callback) {
        super(context);
        mContext = context;
        mOfferInfo = offerInfo;
        setOnDismissListener(dialog -> callback.onNext(XXPermissions.isGranted(mContext, GlobalParams.PACKAGE_USAGE_STATS)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogAuthorizeBinding binding = DialogAuthorizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }

        binding.notYet.setOnClickListener(v -> dismiss());
        binding.authorizeGrant.setOnClickListener(v -> {
            // With an offer, the Progress tab opens it once access is granted.
            if (mOfferInfo != null) {
                GlobalParams.toAuthorize = true;
                GlobalParams.authorizeOffer = mOfferInfo;
            }
            // The usage-stats filter on Discover is rebuilt on return.
            GlobalParams.refreshFilter = true;
            mContext.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            dismiss();
        });
    }
}
