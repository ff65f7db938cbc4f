/*
 * Binds the layout_notification layout, a RelativeLayout root holding one required RelativeLayout
 * child with id notification_item. The inflate overloads inflate the layout detached and end in
 * bind. bind returns the binding or throws an exception naming the missing id.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id beneath the root, so unlike the root-alias fields in the other bindings, this is a
   * separate view.
   */
  @NonNull
  public final RelativeLayout notificationItem;

  private LayoutNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationItem) {
    this.rootView = rootView;
    this.notificationItem = notificationItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    // A non-null parent is needed when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the sole required child, so any missing-view failure names notification_item.
      id = R.id.notification_item;
      RelativeLayout notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a wrong root type throws a
      // ClassCastException here.
      return new LayoutNotificationBinding((RelativeLayout) rootView, notificationItem);
    }
    // Converts the numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
