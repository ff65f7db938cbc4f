/*
 * Binds the dialog_detail_guide2 layout into typed references. Inflation produces the root, and
 * bind looks up four required children by ID, reuses the root itself as rootItem and stores
 * everything in final fields. A missing child stops construction with a NullPointerException that
 * names that child's resource, so callers get either a complete binding or an exception.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilio.accumulate.R;

public final class DialogDetailGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsPlay;

  @NonNull
  public final LottieAnimationView lavDetails;

  @NonNull
  public final RelativeLayout llPlay;

  @NonNull
  public final FrameLayout rlHand;

  /**
   * Holds the same object as the root, since bind fills it with a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  private DialogDetailGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsPlay, @NonNull LottieAnimationView lavDetails,
      @NonNull RelativeLayout llPlay, @NonNull FrameLayout rlHand,
      @NonNull ConstraintLayout rootItem) {
    this.rootView = rootView;
    this.detailsPlay = detailsPlay;
    this.lavDetails = lavDetails;
    this.llPlay = llPlay;
    this.rlHand = rlHand;
    this.rootItem = rootItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, but attachment is done separately so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_detail_guide2, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailGuide2Binding bind(@NonNull View rootView) {
    // Records the ID of each lookup so that the throw after the labelled block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.details_play;
      TextView detailsPlay = ViewBindings.findChildViewById(rootView, id);
      if (detailsPlay == null) {
        break missingId;
      }

      id = R.id.lav_details;
      LottieAnimationView lavDetails = ViewBindings.findChildViewById(rootView, id);
      if (lavDetails == null) {
        break missingId;
      }

      id = R.id.ll_play;
      RelativeLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.rlHand;
      FrameLayout rlHand = ViewBindings.findChildViewById(rootView, id);
      if (rlHand == null) {
        break missingId;
      }

      // The cast runs after the four lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      return new DialogDetailGuide2Binding((ConstraintLayout) rootView, detailsPlay, lavDetails,
          llPlay, rlHand, rootItem);
    }
    // Gives the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
