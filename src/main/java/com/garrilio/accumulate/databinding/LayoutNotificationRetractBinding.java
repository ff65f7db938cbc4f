/*
 * Binds the layout_notification_retract layout, a RelativeLayout root with a required image and
 * title. bind looks up img, reuses the root as notificationRetract and then looks up title. A
 * missing child ends in an exception naming its id. The inflate overloads inflate the layout
 * detached and delegate to bind.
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

public final class LayoutNotificationRetractBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * The same object as rootView; bind sets both from the cast root.
   */
  @NonNull
  public final RelativeLayout notificationRetract;

  @NonNull
  public final TextView title;

  private LayoutNotificationRetractBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull RelativeLayout notificationRetract,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.notificationRetract = notificationRetract;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationRetractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationRetractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_retract, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationRetractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before title, so when both are absent only img is reported.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a wrong root type throws a
      // ClassCastException only after img has been found.
      RelativeLayout notificationRetract = (RelativeLayout) rootView;

      // The variable id is reassigned here, so a later failure reports title rather than img.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutNotificationRetractBinding((RelativeLayout) rootView, img,
          notificationRetract, title);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
