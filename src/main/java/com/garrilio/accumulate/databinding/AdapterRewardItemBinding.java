/*
 * Binds the adapter_reward_item layout to typed view fields so callers avoid repeated lookups.
 * Callers use one of the inflate overloads, which inflate the layout and hand its root to bind, or
 * they pass an already inflated root straight to bind. bind resolves each required child by id in
 * a fixed order. It then either builds the holder or throws, naming the first id it could not
 * find. The holder keeps no other state, and every field is final and set once in the private
 * constructor.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class AdapterRewardItemBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. It is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this is not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout clExchangeItem;

  @NonNull
  public final TextView exchangeCoin;

  @NonNull
  public final ImageView ivSuc;

  @NonNull
  public final ImageView ivWaiting;

  @NonNull
  public final LinearLayout llRewardCash;

  @NonNull
  public final TextView rewardCash;

  @NonNull
  public final TextView rewardCashUnit;

  @NonNull
  public final ProgressBar rewardProgress;

  @NonNull
  public final TextView rewardRedeem;

  @NonNull
  public final RelativeLayout rlSuccess;

  @NonNull
  public final RelativeLayout rlWaiting;

  @NonNull
  public final TextView waitPeople;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * in.
   */
  private AdapterRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExchangeItem, @NonNull TextView exchangeCoin,
      @NonNull ImageView ivSuc, @NonNull ImageView ivWaiting, @NonNull LinearLayout llRewardCash,
      @NonNull TextView rewardCash, @NonNull TextView rewardCashUnit,
      @NonNull ProgressBar rewardProgress, @NonNull TextView rewardRedeem,
      @NonNull RelativeLayout rlSuccess, @NonNull RelativeLayout rlWaiting,
      @NonNull TextView waitPeople) {
    this.rootView = rootView;
    this.clExchangeItem = clExchangeItem;
    this.exchangeCoin = exchangeCoin;
    this.ivSuc = ivSuc;
    this.ivWaiting = ivWaiting;
    this.llRewardCash = llRewardCash;
    this.rewardCash = rewardCash;
    this.rewardCashUnit = rewardCashUnit;
    this.rewardProgress = rewardProgress;
    this.rewardRedeem = rewardRedeem;
    this.rlSuccess = rlSuccess;
    this.rlWaiting = rlWaiting;
    this.waitPeople = waitPeople;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to build params from.
   * Use the three-argument form when the item goes into a parent.
   */
  @NonNull
  public static AdapterRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params and the returned view is the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_reward_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRewardItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-id exception.
    ConstraintLayout clExchangeItem = (ConstraintLayout) rootView;

    // Reassigned before each lookup, so after a break it holds the id of the first view not found.
    int id;
    // Any null lookup breaks out of this labeled block. Reaching the return inside it means all
    // eleven children were found, so the code after the block runs only on failure.
    missingId: {
      id = R.id.exchange_coin;
      TextView exchangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCoin == null) {
        break missingId;
      }

      id = R.id.iv_suc;
      ImageView ivSuc = ViewBindings.findChildViewById(rootView, id);
      if (ivSuc == null) {
        break missingId;
      }

      id = R.id.iv_waiting;
      ImageView ivWaiting = ViewBindings.findChildViewById(rootView, id);
      if (ivWaiting == null) {
        break missingId;
      }

      id = R.id.ll_reward_cash;
      LinearLayout llRewardCash = ViewBindings.findChildViewById(rootView, id);
      if (llRewardCash == null) {
        break missingId;
      }

      id = R.id.reward_cash;
      TextView rewardCash = ViewBindings.findChildViewById(rootView, id);
      if (rewardCash == null) {
        break missingId;
      }

      id = R.id.reward_cash_unit;
      TextView rewardCashUnit = ViewBindings.findChildViewById(rootView, id);
      if (rewardCashUnit == null) {
        break missingId;
      }

      id = R.id.reward_progress;
      ProgressBar rewardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardProgress == null) {
        break missingId;
      }

      id = R.id.reward_redeem;
      TextView rewardRedeem = ViewBindings.findChildViewById(rootView, id);
      if (rewardRedeem == null) {
        break missingId;
      }

      id = R.id.rl_success;
      RelativeLayout rlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.rl_waiting;
      RelativeLayout rlWaiting = ViewBindings.findChildViewById(rootView, id);
      if (rlWaiting == null) {
        break missingId;
      }

      id = R.id.wait_people;
      TextView waitPeople = ViewBindings.findChildViewById(rootView, id);
      if (waitPeople == null) {
        break missingId;
      }

      return new AdapterRewardItemBinding((ConstraintLayout) rootView, clExchangeItem, exchangeCoin,
          ivSuc, ivWaiting, llRewardCash, rewardCash, rewardCashUnit, rewardProgress, rewardRedeem,
          rlSuccess, rlWaiting, waitPeople);
    }
    // Turns the int id into its package:type/entry resource name. For example, a missing
    // wait_people child is reported by that entry name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle a layout lacking a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
