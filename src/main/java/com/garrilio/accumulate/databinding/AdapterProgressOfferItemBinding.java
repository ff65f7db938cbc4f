/*
 * Ties the adapter_progress_offer_item layout to typed fields: ten child views found by ID, plus
 * the ConstraintLayout root exposed again as progressOfferItem. The inflate methods create the
 * tree and call bind. bind checks each child in a fixed order and constructs the binding only
 * after all ten are found, so every public field of a result is non-null. A missing ID throws
 * NullPointerException with its resource name. A root of another class throws ClassCastException
 * at the progressOfferItem cast.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class AdapterProgressOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the ID entry icon_token, the same entry name used by AdapterDiscoverOfferItemBinding.
   * R.id values are shared by name, so both bindings look up the same int.
   */
  @NonNull
  public final ImageView iconToken;

  /**
   * A RelativeLayout; a different view class under offer_complete makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout offerComplete;

  @NonNull
  public final ImageView progressOfferIcon;

  /**
   * The same object as rootView, set by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout progressOfferItem;

  @NonNull
  public final TextView progressOfferName;

  @NonNull
  public final ProgressBar progressOfferPb;

  @NonNull
  public final TextView progressPlay;

  @NonNull
  public final TextView taskTips;

  @NonNull
  public final TextView totalGold;

  @NonNull
  public final TextView totalPlayTips;

  @NonNull
  public final TextView totalTimeTips;

  /**
   * Private; only bind calls it, after every view has been checked for null.
   */
  private AdapterProgressOfferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconToken, @NonNull RelativeLayout offerComplete,
      @NonNull ImageView progressOfferIcon, @NonNull ConstraintLayout progressOfferItem,
      @NonNull TextView progressOfferName, @NonNull ProgressBar progressOfferPb,
      @NonNull TextView progressPlay, @NonNull TextView taskTips, @NonNull TextView totalGold,
      @NonNull TextView totalPlayTips, @NonNull TextView totalTimeTips) {
    this.rootView = rootView;
    this.iconToken = iconToken;
    this.offerComplete = offerComplete;
    this.progressOfferIcon = progressOfferIcon;
    this.progressOfferItem = progressOfferItem;
    this.progressOfferName = progressOfferName;
    this.progressOfferPb = progressOfferPb;
    this.progressPlay = progressPlay;
    this.taskTips = taskTips;
    this.totalGold = totalGold;
    this.totalPlayTips = totalPlayTips;
    this.totalTimeTips = totalTimeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProgressOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProgressOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because true would make inflate return parent rather than the new root.
    // addView attaches afterwards when asked.
    View root = inflater.inflate(R.layout.adapter_progress_offer_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProgressOfferItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon_token;
      ImageView iconToken = ViewBindings.findChildViewById(rootView, id);
      if (iconToken == null) {
        break missingId;
      }

      id = R.id.offer_complete;
      RelativeLayout offerComplete = ViewBindings.findChildViewById(rootView, id);
      if (offerComplete == null) {
        break missingId;
      }

      id = R.id.progress_offer_icon;
      ImageView progressOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressOfferIcon == null) {
        break missingId;
      }

      // No id change here, and this step cannot break. Any later failure sets its own id first. If
      // the root is not a ConstraintLayout, bind stops here with ClassCastException.
      ConstraintLayout progressOfferItem = (ConstraintLayout) rootView;

      id = R.id.progress_offer_name;
      TextView progressOfferName = ViewBindings.findChildViewById(rootView, id);
      if (progressOfferName == null) {
        break missingId;
      }

      id = R.id.progress_offer_pb;
      ProgressBar progressOfferPb = ViewBindings.findChildViewById(rootView, id);
      if (progressOfferPb == null) {
        break missingId;
      }

      id = R.id.progress_play;
      TextView progressPlay = ViewBindings.findChildViewById(rootView, id);
      if (progressPlay == null) {
        break missingId;
      }

      id = R.id.task_tips;
      TextView taskTips = ViewBindings.findChildViewById(rootView, id);
      if (taskTips == null) {
        break missingId;
      }

      id = R.id.total_gold;
      TextView totalGold = ViewBindings.findChildViewById(rootView, id);
      if (totalGold == null) {
        break missingId;
      }

      id = R.id.total_play_tips;
      TextView totalPlayTips = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayTips == null) {
        break missingId;
      }

      id = R.id.total_time_tips;
      TextView totalTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTips == null) {
        break missingId;
      }

      return new AdapterProgressOfferItemBinding((ConstraintLayout) rootView, iconToken,
          offerComplete, progressOfferIcon, progressOfferItem, progressOfferName, progressOfferPb,
          progressPlay, taskTips, totalGold, totalPlayTips, totalTimeTips);
    }
    // Example: if task_tips and total_gold are both absent, the break happens at task_tips, so
    // only task_tips is named and total_gold is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
