/*
 * Binds the dialog_reward_guide layout to typed fields: coin, cash and redeem labels and a
 * ProgressBar under a LinearLayout root. The inflate overloads inflate the layout and pass it to
 * bind. bind finds four children by id in a fixed order, aliases the root as guideExchangeItem,
 * and builds the binding or throws, naming the first id it could not find.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogRewardGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exchangeGuideCoin;

  /**
   * Not looked up by id; bind assigns the cast root, so this and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout guideExchangeItem;

  @NonNull
  public final TextView rewardGuideCash;

  @NonNull
  public final ProgressBar rewardGuideProgress;

  @NonNull
  public final TextView rewardGuideRedeem;

  private DialogRewardGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exchangeGuideCoin, @NonNull LinearLayout guideExchangeItem,
      @NonNull TextView rewardGuideCash, @NonNull ProgressBar rewardGuideProgress,
      @NonNull TextView rewardGuideRedeem) {
    this.rootView = rootView;
    this.exchangeGuideCoin = exchangeGuideCoin;
    this.guideExchangeItem = guideExchangeItem;
    this.rewardGuideCash = rewardGuideCash;
    this.rewardGuideProgress = rewardGuideProgress;
    this.rewardGuideRedeem = rewardGuideRedeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the explicit addView does, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardGuideBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the id just tried. For example, a missing
    // reward_guide_progress after the coin and cash views are found leaves id at
    // R.id.reward_guide_progress.
    missingId: {
      id = R.id.exchange_guide_coin;
      TextView exchangeGuideCoin = ViewBindings.findChildViewById(rootView, id);
      if (exchangeGuideCoin == null) {
        break missingId;
      }

      // The cast runs after exchange_guide_coin is found. A root of another type throws
      // ClassCastException, not the missing-id exception.
      LinearLayout guideExchangeItem = (LinearLayout) rootView;

      id = R.id.reward_guide_cash;
      TextView rewardGuideCash = ViewBindings.findChildViewById(rootView, id);
      if (rewardGuideCash == null) {
        break missingId;
      }

      id = R.id.reward_guide_progress;
      ProgressBar rewardGuideProgress = ViewBindings.findChildViewById(rootView, id);
      if (rewardGuideProgress == null) {
        break missingId;
      }

      id = R.id.reward_guide_redeem;
      TextView rewardGuideRedeem = ViewBindings.findChildViewById(rootView, id);
      if (rewardGuideRedeem == null) {
        break missingId;
      }

      // Reached only once all four lookups returned views, so no field is null.
      return new DialogRewardGuideBinding((LinearLayout) rootView, exchangeGuideCoin,
          guideExchangeItem, rewardGuideCash, rewardGuideProgress, rewardGuideRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by its full resource name, derived from the saved id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
