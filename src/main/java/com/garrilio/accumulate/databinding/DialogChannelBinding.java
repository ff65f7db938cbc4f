/*
 * Wraps the dialog_channel layout, a RelativeLayout root holding two EditText fields, a submit
 * text, a cancel image, a body container and a RecyclerView. Callers inflate it through inflate or
 * pass an inflated root to bind, and both paths end in bind, which looks up the six children in
 * declaration order. The first child not found stops the lookup and raises NullPointerException
 * carrying its resource name. Otherwise the private constructor stores each view in a final field.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView channelSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RecyclerView rvChannel;

  /**
   * Called only from bind, so every argument has already passed a null check.
   */
  private DialogChannelBinding(@NonNull RelativeLayout rootView, @NonNull TextView channelSubmit,
      @NonNull EditText etAccount, @NonNull EditText etTel, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llBody, @NonNull RecyclerView rvChannel) {
    this.rootView = rootView;
    this.channelSubmit = channelSubmit;
    this.etAccount = etAccount;
    this.etTel = etTel;
    this.ivCancel = ivCancel;
    this.llBody = llBody;
    this.rvChannel = rvChannel;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so layout_ attributes on the root have no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so the returned root is the layout's own root. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_channel, parent, false);
    if (attachToParent) {
      // Attached by hand, and parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports whichever id failed first. For example, it
    // reports et_tel when et_account was found but et_tel was not.
    int id;
    missingId: {
      id = R.id.channel_submit;
      TextView channelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (channelSubmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      // The cast is deferred until all six views are found, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new DialogChannelBinding((RelativeLayout) rootView, channelSubmit, etAccount, etTel,
          ivCancel, llBody, rvChannel);
    }
    // Converts the failing int id to its package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
