/*
 * Binds the item_choose_method layout, whose ConstraintLayout root must contain the iv_channel and
 * iv_select images. The inflate overloads inflate the layout detached and hand the tree to bind.
 * bind looks up the two images in that order and reuses the root as rootItem. It throws an
 * exception naming the first id it cannot find.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class ItemChooseMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivSelect;

  /**
   * The same object as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  private ItemChooseMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChannel, @NonNull ImageView ivSelect,
      @NonNull ConstraintLayout rootItem) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.ivSelect = ivSelect;
    this.rootItem = rootItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_method, parent, false);
    // parent has to be non-null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before iv_select, so when both are absent the message names iv_channel.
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

      // Not a child lookup, so no id is set; a root of the wrong type throws a ClassCastException
      // here instead of the missing-id exception.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      // rootView and rootItem receive the same reference.
      return new ItemChooseMethodBinding((ConstraintLayout) rootView, ivChannel, ivSelect,
          rootItem);
    }
    // id still holds the id of the failed lookup, and this turns it into the resource name used in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
