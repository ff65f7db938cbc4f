/*
 * A dialog showing one message, by default the app's loading string; the text is fixed at
 * construction and written into the layout in onCreate.
 */
package com.renmetec.kashbox.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.DialogLoadingBinding;

/**
 * Modal loading hint. Callers dismiss it when their request ends, so a touch outside does not
 * close it.
 */
public class LoadingDialog extends Dialog {
    private final String mMessage;

    public LoadingDialog(@NonNull Context context) {
        // Resolves the default text from the passed context at construction time.
        this(context, context.getString(R.string.loading));
    }

    public LoadingDialog(@NonNull Context context, String message) {
        super(context);
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only outside touches are blocked; the dialog stays cancelable, so the back key can still
        // close it.
        setCanceledOnTouchOutside(false);
        binding.tvActionHint.setText(mMessage);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
        }
    }
}
