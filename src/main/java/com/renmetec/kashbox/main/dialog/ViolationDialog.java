/*
 * A dialog that keeps the activity it was shown from. Its single button dismisses the dialog and
 * then calls finishAffinity on that activity, which finishes it and the activities below it in the
 * same task with the same affinity.
 */
package com.renmetec.kashbox.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.DialogViolationBinding;

/**
 * Blocking notice for an emulator or VPN the server refuses. It cannot be cancelled; its button
 * closes the app.
 */
public class ViolationDialog extends Dialog {
    private final Activity mActivity;

    public ViolationDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogViolationBinding binding = DialogViolationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Unlike setCanceledOnTouchOutside, this blocks both the back key and outside touches, so
        // the button is the only way out.
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }
        binding.appFinish.setOnClickListener(v -> {
            // Dismissed before finishAffinity so the dialog's window is not left attached to a
            // finishing activity.
            dismiss();
            mActivity.finishAffinity();
        });
    }
}
