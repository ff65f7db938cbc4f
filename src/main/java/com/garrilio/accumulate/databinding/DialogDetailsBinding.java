/*
 * Binds the dialog_details layout. The ConstraintLayout root also serves as clParent, and ten
 * children (two ImageViews, three TextViews, a FrameLayout, a LottieAnimationView, two
 * RelativeLayouts and a RecyclerView) are resolved by ID in bind. The inflate overloads create the
 * tree and delegate to bind. A missing ID makes bind throw instead of returning a binding with
 * null fields.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilio.accumulate.R;

public final class DialogDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the root: bind assigns it by casting rootView, so it and getRoot
   * return one view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView detailsClose;

  @NonNull
  public final TextView detailsGold;

  @NonNull
  public final ImageView detailsOfferImg;

  @NonNull
  public final TextView detailsOfferName;

  @NonNull
  public final TextView detailsPlay;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LottieAnimationView lavDetails;

  @NonNull
  public final RelativeLayout llPlay;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvDetails;

  /**
   * Private so that only bind, after all null checks, can create an instance; each field is
   * assigned once and is final.
   */
  private DialogDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView detailsClose,
      @NonNull TextView detailsGold, @NonNull ImageView detailsOfferImg,
      @NonNull TextView detailsOfferName, @NonNull TextView detailsPlay,
      @NonNull FrameLayout flContent, @NonNull LottieAnimationView lavDetails,
      @NonNull RelativeLayout llPlay, @NonNull RelativeLayout rlHead,
      @NonNull RecyclerView rvDetails) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.detailsClose = detailsClose;
    this.detailsGold = detailsGold;
    this.detailsOfferImg = detailsOfferImg;
    this.detailsOfferName = detailsOfferName;
    this.detailsPlay = detailsPlay;
    this.flContent = flContent;
    this.lavDetails = lavDetails;
    this.llPlay = llPlay;
    this.rlHead = rlHead;
    this.rvDetails = rvDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater use the parent's layout params without adding the
    // view yet.
    View root = inflater.inflate(R.layout.dialog_details, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds that view's ID for the
    // error message.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // child is looked up.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.details_close;
      ImageView detailsClose = ViewBindings.findChildViewById(rootView, id);
      if (detailsClose == null) {
        break missingId;
      }

      id = R.id.details_gold;
      TextView detailsGold = ViewBindings.findChildViewById(rootView, id);
      if (detailsGold == null) {
        break missingId;
      }

      id = R.id.details_offer_img;
      ImageView detailsOfferImg = ViewBindings.findChildViewById(rootView, id);
      if (detailsOfferImg == null) {
        break missingId;
      }

      id = R.id.details_offer_name;
      TextView detailsOfferName = ViewBindings.findChildViewById(rootView, id);
      if (detailsOfferName == null) {
        break missingId;
      }

      id = R.id.details_play;
      TextView detailsPlay = ViewBindings.findChildViewById(rootView, id);
      if (detailsPlay == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded, so the binding never carries a null child.
      return new DialogDetailsBinding((ConstraintLayout) rootView, clParent, detailsClose,
          detailsGold, detailsOfferImg, detailsOfferName, detailsPlay, flContent, lavDetails,
          llPlay, rlHead, rvDetails);
    }
    // Lookup order decides what is reported: if details_close and rv_details are both absent, only
    // details_close is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
