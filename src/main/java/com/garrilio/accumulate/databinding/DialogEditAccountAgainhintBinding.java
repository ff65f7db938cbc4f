/*
 * Binds the dialog_edit_account_againhint layout, whose root is a RelativeLayout. bind resolves
 * five required children by ID (two TextViews, two ImageViews and a RelativeLayout) and the
 * private constructor stores them in final fields. The inflate overloads create the tree and
 * delegate to bind. A missing child ends in a NullPointerException naming its resource, so no
 * binding is ever returned with a null field.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogEditAccountAgainhintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView channelSubmit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHintFlag;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private DialogEditAccountAgainhintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView channelSubmit, @NonNull ImageView ivClose, @NonNull ImageView ivHintFlag,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.channelSubmit = channelSubmit;
    this.ivClose = ivClose;
    this.ivHintFlag = ivHintFlag;
    this.rlContent = rlContent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAccountAgainhintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAccountAgainhintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, while attachment waits for the check
    // below.
    View root = inflater.inflate(R.layout.dialog_edit_account_againhint, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAccountAgainhintBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so on failure it identifies the missing view.
    int id;
    // A null lookup breaks out of this labelled block to the throw, skipping the return.
    missingId: {
      id = R.id.channel_submit;
      TextView channelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (channelSubmit == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHintFlag;
      ImageView ivHintFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHintFlag == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so it must be a RelativeLayout or
      // ClassCastException is thrown at this point.
      return new DialogEditAccountAgainhintBinding((RelativeLayout) rootView, channelSubmit,
          ivClose, ivHintFlag, rlContent, tvHint);
    }
    // Names the missing view by its resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
