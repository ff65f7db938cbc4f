/*
 * Callers build the dialog with its hint text, may register an OnSubmitCallBack, and then show it.
 * onCreate inflates the layout, writes the stored hint into it and wires the two buttons.
 */
package com.renmetec.kashbox.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.DialogEditAccountAgainhintBinding;

/**
 * Confirms an action with the hint text given; submit closes it and then calls the callback.
 */
public class EditAccountAgainTips extends Dialog {
    private final String mHint;
    /**
     * Optional and read only when submit is clicked, so it may be set before or after show().
     */
    private OnSubmitCallBack mOnSubmitCallBack;

    public interface OnSubmitCallBack {
        void onSubmit();
    }

    public EditAccountAgainTips(@NonNull Context context, String hint) {
        super(context);
        // The hint is only stored here; it reaches the view when onCreate runs.
        mHint = hint;
    }

    public void setOnSubmitCallBack(OnSubmitCallBack onSubmitCallBack) {
        mOnSubmitCallBack = onSubmitCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogEditAccountAgainhintBinding binding = DialogEditAccountAgainhintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }
        binding.tvHint.setText(mHint);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.channelSubmit.setOnClickListener(v -> {
            // Dismisses first, so the callback runs with the dialog already closing; with no
            // callback set, submit behaves like the close icon.
            dismiss();
            if (mOnSubmitCallBack != null) {
                mOnSubmitCallBack.onSubmit();
            }
        });
    }
}
