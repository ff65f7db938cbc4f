/*
 * Ties the adapter_details_reward_item layout to typed fields: thirteen looked-up child views,
 * plus the ConstraintLayout root exposed again as rootItem. The inflate methods build the tree and
 * hand it to bind. bind checks the child IDs one by one in a fixed order and returns a binding
 * only when all are present. The first missing ID ends bind with a NullPointerException carrying
 * its resource name. A root of another class fails with ClassCastException at the rootItem cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class AdapterDetailsRewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsCoin;

  @NonNull
  public final TextView detailsName;

  @NonNull
  public final TextView detailsOpennum;

  /**
   * Assignment from the lookup casts to ProgressBar, so a view of another class under
   * details_progress makes bind throw ClassCastException instead of treating it as missing.
   */
  @NonNull
  public final ProgressBar detailsProgress;

  @NonNull
  public final TextView detailsTaskFlag;

  @NonNull
  public final ImageView detailsToken;

  @NonNull
  public final LinearLayout llNoStart;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTopr;

  /**
   * The same object that getRoot returns, filled by a cast in bind rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final LinearLayout successCover;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvDjs;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it passes only views it has already found, so no field
   * is null.
   */
  private AdapterDetailsRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsCoin, @NonNull TextView detailsName, @NonNull TextView detailsOpennum,
      @NonNull ProgressBar detailsProgress, @NonNull TextView detailsTaskFlag,
      @NonNull ImageView detailsToken, @NonNull LinearLayout llNoStart, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTopr, @NonNull ConstraintLayout rootItem,
      @NonNull LinearLayout successCover, @NonNull TextView totalTime, @NonNull TextView tvDjs,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.detailsCoin = detailsCoin;
    this.detailsName = detailsName;
    this.detailsOpennum = detailsOpennum;
    this.detailsProgress = detailsProgress;
    this.detailsTaskFlag = detailsTaskFlag;
    this.detailsToken = detailsToken;
    this.llNoStart = llNoStart;
    this.llTime = llTime;
    this.llTopr = llTopr;
    this.rootItem = rootItem;
    this.successCover = successCover;
    this.totalTime = totalTime;
    this.tvDjs = tvDjs;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not resolved and the view is not
   * attached.
   */
  @NonNull
  public static AdapterDetailsRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDetailsRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching here would make it return parent
    // instead of the new root. addView below attaches instead, and only when asked.
    View root = inflater.inflate(R.layout.adapter_details_reward_item, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDetailsRewardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.details_coin;
      TextView detailsCoin = ViewBindings.findChildViewById(rootView, id);
      if (detailsCoin == null) {
        break missingId;
      }

      id = R.id.details_name;
      TextView detailsName = ViewBindings.findChildViewById(rootView, id);
      if (detailsName == null) {
        break missingId;
      }

      id = R.id.details_opennum;
      TextView detailsOpennum = ViewBindings.findChildViewById(rootView, id);
      if (detailsOpennum == null) {
        break missingId;
      }

      id = R.id.details_progress;
      ProgressBar detailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailsProgress == null) {
        break missingId;
      }

      id = R.id.details_task_flag;
      TextView detailsTaskFlag = ViewBindings.findChildViewById(rootView, id);
      if (detailsTaskFlag == null) {
        break missingId;
      }

      id = R.id.details_token;
      ImageView detailsToken = ViewBindings.findChildViewById(rootView, id);
      if (detailsToken == null) {
        break missingId;
      }

      id = R.id.llNoStart;
      LinearLayout llNoStart = ViewBindings.findChildViewById(rootView, id);
      if (llNoStart == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llTopr;
      LinearLayout llTopr = ViewBindings.findChildViewById(rootView, id);
      if (llTopr == null) {
        break missingId;
      }

      // This cast changes no id and cannot break, so a later failed lookup always reports its own
      // ID. If the root is not a ConstraintLayout, bind exits here with ClassCastException before
      // success_cover is checked.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.success_cover;
      LinearLayout successCover = ViewBindings.findChildViewById(rootView, id);
      if (successCover == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tvDjs;
      TextView tvDjs = ViewBindings.findChildViewById(rootView, id);
      if (tvDjs == null) {
        break missingId;
      }

      // Example: if only tv_time is absent, all twelve earlier lookups pass and id is R.id.tv_time
      // when the throw below runs.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both rootView and rootItem passed here are the same ConstraintLayout.
      return new AdapterDetailsRewardItemBinding((ConstraintLayout) rootView, detailsCoin,
          detailsName, detailsOpennum, detailsProgress, detailsTaskFlag, detailsToken, llNoStart,
          llTime, llTopr, rootItem, successCover, totalTime, tvDjs, tvTime);
    }
    // getResourceName turns the int ID into its package:id/name text, and that text completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
