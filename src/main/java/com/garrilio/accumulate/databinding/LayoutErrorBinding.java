/*
 * Binds the layout_error layout, a LinearLayout root holding one required icon_err image. The
 * binding is used on its own through inflate and is also built through bind as the nested
 * reward_err_page binding of the reward screen. Its root is exposed twice, as getRoot and as
 * llErr.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconErr;

  /**
   * The same object as rootView; bind fills both from the cast root.
   */
  @NonNull
  public final LinearLayout llErr;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconErr,
      @NonNull LinearLayout llErr) {
    this.rootView = rootView;
    this.iconErr = iconErr;
    this.llErr = llErr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_err;
      // This is the only id checked, so a failure from this bind always names icon_err.
      ImageView iconErr = ViewBindings.findChildViewById(rootView, id);
      if (iconErr == null) {
        break missingId;
      }

      // The root itself, not a lookup; a root that is not a LinearLayout throws a
      // ClassCastException.
      LinearLayout llErr = (LinearLayout) rootView;

      return new LayoutErrorBinding((LinearLayout) rootView, iconErr, llErr);
    }
    // The same message format is used when this bind runs nested inside another binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
