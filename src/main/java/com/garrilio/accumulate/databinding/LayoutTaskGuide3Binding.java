/*
 * Wraps the inflated layout_task_guide3 view and exposes it both as taskGuide and through getRoot.
 * Each inflate overload ends in bind, which casts the root; the two fields always point to the
 * same LinearLayout because nothing below the root is looked up.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilio.accumulate.R;

public final class LayoutTaskGuide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout taskGuide;

  private LayoutTaskGuide3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout taskGuide) {
    this.rootView = rootView;
    this.taskGuide = taskGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_guide3, parent, false);
    // A true attachToParent needs a non-null parent; inflation above borrowed the parent only for
    // layout params, so attaching happens here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskGuide3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException; the same object then
    // fills both fields.
    LinearLayout taskGuide = (LinearLayout) rootView;

    return new LayoutTaskGuide3Binding((LinearLayout) rootView, taskGuide);
  }
}
