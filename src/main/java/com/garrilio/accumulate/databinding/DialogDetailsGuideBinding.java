/*
 * Binds the dialog_details_guide layout, whose root is a LinearLayout. bind looks up six required
 * children by ID (four TextViews, a ProgressBar and an ImageView) and reuses the root as
 * detailsGuideItem. The inflate overloads create the tree and hand its root to bind. A missing
 * child stops construction with a NullPointerException naming it, so a returned binding always has
 * every field set.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogDetailsGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailsGuideCoin;

  /**
   * Holds the same object as the root, assigned by a cast in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout detailsGuideItem;

  @NonNull
  public final TextView detailsGuideName;

  @NonNull
  public final ProgressBar detailsGuideProgress;

  @NonNull
  public final ImageView detailsGuideToken;

  @NonNull
  public final TextView guideTotalTime;

  @NonNull
  public final TextView tvGuideTime;

  private DialogDetailsGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailsGuideCoin, @NonNull LinearLayout detailsGuideItem,
      @NonNull TextView detailsGuideName, @NonNull ProgressBar detailsGuideProgress,
      @NonNull ImageView detailsGuideToken, @NonNull TextView guideTotalTime,
      @NonNull TextView tvGuideTime) {
    this.rootView = rootView;
    this.detailsGuideCoin = detailsGuideCoin;
    this.detailsGuideItem = detailsGuideItem;
    this.detailsGuideName = detailsGuideName;
    this.detailsGuideProgress = detailsGuideProgress;
    this.detailsGuideToken = detailsGuideToken;
    this.guideTotalTime = guideTotalTime;
    this.tvGuideTime = tvGuideTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root the parent's layout params while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.dialog_details_guide, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsGuideBinding bind(@NonNull View rootView) {
    // Keeps the most recent ID looked up, so the throw can name the one that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block, skips the return and falls through to
    // the throw.
    missingId: {
      id = R.id.details_guide_coin;
      TextView detailsGuideCoin = ViewBindings.findChildViewById(rootView, id);
      if (detailsGuideCoin == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing details_guide_coin is reported first, but a root
      // that is not a LinearLayout throws ClassCastException before details_guide_name is checked.
      LinearLayout detailsGuideItem = (LinearLayout) rootView;

      id = R.id.details_guide_name;
      TextView detailsGuideName = ViewBindings.findChildViewById(rootView, id);
      if (detailsGuideName == null) {
        break missingId;
      }

      id = R.id.details_guide_progress;
      ProgressBar detailsGuideProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailsGuideProgress == null) {
        break missingId;
      }

      id = R.id.details_guide_token;
      ImageView detailsGuideToken = ViewBindings.findChildViewById(rootView, id);
      if (detailsGuideToken == null) {
        break missingId;
      }

      id = R.id.guide_total_time;
      TextView guideTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (guideTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_guide_time;
      TextView tvGuideTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTime == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new DialogDetailsGuideBinding((LinearLayout) rootView, detailsGuideCoin,
          detailsGuideItem, detailsGuideName, detailsGuideProgress, detailsGuideToken, guideTotalTime,
          tvGuideTime);
    }
    // Resolves the int ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
