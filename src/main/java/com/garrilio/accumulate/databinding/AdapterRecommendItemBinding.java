/*
 * Ties the adapter_recommend_item layout, a LinearLayout root with two TextViews, to typed fields.
 * Both inflate methods pass the new tree to bind. bind returns a binding only after finding
 * recommend_task_gold and then recommend_task_name, and otherwise throws NullPointerException
 * naming the first one missing.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class AdapterRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recommendTaskGold;

  @NonNull
  public final TextView recommendTaskName;

  /**
   * Private; bind is the only caller, and it passes both TextViews only after checking them for
   * null.
   */
  private AdapterRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendTaskGold, @NonNull TextView recommendTaskName) {
    this.rootView = rootView;
    this.recommendTaskGold = recommendTaskGold;
    this.recommendTaskName = recommendTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches below, so bind gets the new root, not
    // parent.
    View root = inflater.inflate(R.layout.adapter_recommend_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recommend_task_gold;
      TextView recommendTaskGold = ViewBindings.findChildViewById(rootView, id);
      if (recommendTaskGold == null) {
        break missingId;
      }

      id = R.id.recommend_task_name;
      TextView recommendTaskName = ViewBindings.findChildViewById(rootView, id);
      if (recommendTaskName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout but
      // holds both children throws ClassCastException here.
      return new AdapterRecommendItemBinding((LinearLayout) rootView, recommendTaskGold,
          recommendTaskName);
    }
    // id is recommend_task_gold or recommend_task_name, whichever lookup broke out. Its resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
