/*
 * Holds typed references to the views of the dialog_app_reward layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and forward the root to bind, and bind
 * may also be called directly on an existing root. bind looks up twelve required children in a
 * fixed order and stops at the first absent one, throwing with its resource name. Otherwise it
 * passes all of them to the private constructor. Every field is final, so a binding keeps the
 * views found at bind time and never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogAppRewardBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Unlike the view fields, it is private.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ProgressBar detailsProgress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHint1;

  @NonNull
  public final LinearLayout llHint2;

  @NonNull
  public final LinearLayout llHint3;

  @NonNull
  public final TextView needCoins;

  @NonNull
  public final TextView redeem;

  @NonNull
  public final TextView rewardQ;

  @NonNull
  public final TextView rewardQNow;

  @NonNull
  public final TextView rewardType;

  @NonNull
  public final TextView totalRewardCoin;

  /**
   * Only bind calls this, after all twelve lookups returned views.
   */
  private DialogAppRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ProgressBar detailsProgress, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHint1, @NonNull LinearLayout llHint2, @NonNull LinearLayout llHint3,
      @NonNull TextView needCoins, @NonNull TextView redeem, @NonNull TextView rewardQ,
      @NonNull TextView rewardQNow, @NonNull TextView rewardType,
      @NonNull TextView totalRewardCoin) {
    this.rootView = rootView;
    this.close = close;
    this.detailsProgress = detailsProgress;
    this.llContent = llContent;
    this.llHint1 = llHint1;
    this.llHint2 = llHint2;
    this.llHint3 = llHint3;
    this.needCoins = needCoins;
    this.redeem = redeem;
    this.rewardQ = rewardQ;
    this.rewardQNow = rewardQNow;
    this.rewardType = rewardType;
    this.totalRewardCoin = totalRewardCoin;
  }

  /**
   * Narrows the return type to RelativeLayout so dialog code can use the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For dialogs built without a container: it inflates with a null parent and never attaches.
   */
  @NonNull
  public static DialogAppRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.dialog_app_reward, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRewardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on a break, it identifies the missing view.
    int id;
    // Exits early on the first null lookup. Only when every lookup succeeds does the return inside
    // run, so the lines after the block are the failure path.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.details_progress;
      ProgressBar detailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailsProgress == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHint1;
      LinearLayout llHint1 = ViewBindings.findChildViewById(rootView, id);
      if (llHint1 == null) {
        break missingId;
      }

      id = R.id.llHint2;
      LinearLayout llHint2 = ViewBindings.findChildViewById(rootView, id);
      if (llHint2 == null) {
        break missingId;
      }

      id = R.id.llHint3;
      LinearLayout llHint3 = ViewBindings.findChildViewById(rootView, id);
      if (llHint3 == null) {
        break missingId;
      }

      id = R.id.needCoins;
      TextView needCoins = ViewBindings.findChildViewById(rootView, id);
      if (needCoins == null) {
        break missingId;
      }

      id = R.id.redeem;
      TextView redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.rewardQ;
      TextView rewardQ = ViewBindings.findChildViewById(rootView, id);
      if (rewardQ == null) {
        break missingId;
      }

      id = R.id.rewardQ_now;
      TextView rewardQNow = ViewBindings.findChildViewById(rootView, id);
      if (rewardQNow == null) {
        break missingId;
      }

      id = R.id.rewardType;
      TextView rewardType = ViewBindings.findChildViewById(rootView, id);
      if (rewardType == null) {
        break missingId;
      }

      id = R.id.totalRewardCoin;
      TextView totalRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (totalRewardCoin == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root holding every child but not a
      // RelativeLayout fails with ClassCastException.
      return new DialogAppRewardBinding((RelativeLayout) rootView, close, detailsProgress,
          llContent, llHint1, llHint2, llHint3, needCoins, redeem, rewardQ, rewardQNow, rewardType,
          totalRewardCoin);
    }
    // Resolves the failing id to its resource name, so that if rewardQ_now were absent, the
    // message would carry that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
