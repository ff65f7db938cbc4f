/*
 * Ties the adapter_channel layout, a RelativeLayout root holding two ImageViews, to typed fields.
 * Both inflate methods pass the new tree to bind, which looks up iv_channel and then iv_select,
 * and throws NullPointerException naming the first one it cannot find. The root is exposed twice,
 * through getRoot and as rlChannelItem.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class AdapterChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivSelect;

  /**
   * The same object as rootView. bind fills it by casting the root, not by looking it up.
   */
  @NonNull
  public final RelativeLayout rlChannelItem;

  private AdapterChannelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChannel,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlChannelItem) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.ivSelect = ivSelect;
    this.rlChannelItem = rlChannelItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is left to addView so that the new root, not
    // parent, is handed to bind.
    View root = inflater.inflate(R.layout.adapter_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChannelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast rather than searched for because the lookup walks only the views below
      // the root. If the root is not a RelativeLayout, this throws ClassCastException.
      RelativeLayout rlChannelItem = (RelativeLayout) rootView;

      return new AdapterChannelBinding((RelativeLayout) rootView, ivChannel, ivSelect,
          rlChannelItem);
    }
    // Reached only by a break, with id set to iv_channel or iv_select. The resource name of that
    // ID becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
