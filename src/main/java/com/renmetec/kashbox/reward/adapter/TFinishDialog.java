/*
 * A dialog with a single button that closes it and switches MainActivity to page index 2. It
 * relies on MainActivity.getInstance() returning the live main screen when the button is tapped.
 */
package com.renmetec.kashbox.reward.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.DialogTCashoutFinishBinding;
import com.renmetec.kashbox.main.activity.MainActivity;

/**
 * Shown after a "T" withdrawal is submitted; its button goes to the Reward tab, where the entry
 * shows as under review.
 */
public class TFinishDialog extends Dialog {

    public TFinishDialog(@NonNull Activity activity) {
        // The activity is only handed to Dialog; nothing else here keeps it.
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogTCashoutFinishBinding binding = DialogTCashoutFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }
        binding.tvGoCashoutDetail.setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss; getInstance() must be non-null at this point, or the tap throws
            // a NullPointerException.
            MainActivity.getInstance().setCurrentPage(2);
        });
    }
}
