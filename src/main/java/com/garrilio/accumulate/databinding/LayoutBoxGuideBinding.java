/*
 * Binds the layout_box_guide layout: a RelativeLayout root with one text view, three
 * LottieAnimationView children and a plain back view. Callers either inflate through an overload
 * or pass an existing tree to bind. bind requires all five children, looking them up in
 * declaration order. It stops at the first absent id and throws an exception naming it. The
 * resulting fields are final, so a binding always refers to the tree it was built from.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilio.accumulate.R;

public final class LayoutBoxGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boxGold;

  @NonNull
  public final LottieAnimationView boxLottie;

  @NonNull
  public final LottieAnimationView normalLottie;

  @NonNull
  public final LottieAnimationView ptLottie;

  /**
   * Declared as a plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View viewBack;

  private LayoutBoxGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView boxGold,
      @NonNull LottieAnimationView boxLottie, @NonNull LottieAnimationView normalLottie,
      @NonNull LottieAnimationView ptLottie, @NonNull View viewBack) {
    this.rootView = rootView;
    this.boxGold = boxGold;
    this.boxLottie = boxLottie;
    this.normalLottie = normalLottie;
    this.ptLottie = ptLottie;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoxGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and parent-dependent layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's own root is returned; it is attached below when
    // requested.
    View root = inflater.inflate(R.layout.layout_box_guide, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order: box_gold, box_lottie, normal_lottie, pt_lottie, then
      // view_back. Only the first missing id is ever reported.
      id = R.id.box_gold;
      TextView boxGold = ViewBindings.findChildViewById(rootView, id);
      if (boxGold == null) {
        break missingId;
      }

      id = R.id.box_lottie;
      // findChildViewById is generic, so the result is typed by this assignment; a view of another
      // class under this id would fail with a ClassCastException.
      LottieAnimationView boxLottie = ViewBindings.findChildViewById(rootView, id);
      if (boxLottie == null) {
        break missingId;
      }

      id = R.id.normal_lottie;
      LottieAnimationView normalLottie = ViewBindings.findChildViewById(rootView, id);
      if (normalLottie == null) {
        break missingId;
      }

      id = R.id.pt_lottie;
      LottieAnimationView ptLottie = ViewBindings.findChildViewById(rootView, id);
      if (ptLottie == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new LayoutBoxGuideBinding((RelativeLayout) rootView, boxGold, boxLottie, normalLottie,
          ptLottie, viewBack);
    }
    // Maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
