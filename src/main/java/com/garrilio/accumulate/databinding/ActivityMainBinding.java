/*
 * Binds the activity_main layout's eleven required child views, plus its ConstraintLayout root,
 * into final typed fields so callers need no repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and stops at
 * the first id it cannot find. The binding holds no state beyond these references, and getRoot
 * returns the view to display.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilio.accumulate.R;

/**
 * Typed references to the views of the activity_main layout, rooted at a ConstraintLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discoverIcon;

  @NonNull
  public final TextView discoverText;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final RelativeLayout rlDiscover;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView discoverIcon, @NonNull TextView discoverText, @NonNull LinearLayout llNavigation, @NonNull ImageView progressIcon, @NonNull TextView progressText, @NonNull ImageView rewardIcon, @NonNull TextView rewardText, @NonNull RelativeLayout rlDiscover, @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlReward, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.discoverIcon = discoverIcon;
    this.discoverText = discoverText;
    this.llNavigation = llNavigation;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
    this.rewardIcon = rewardIcon;
    this.rewardText = rewardText;
    this.rlDiscover = rlDiscover;
    this.rlProgress = rlProgress;
    this.rlReward = rlReward;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own XML layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself, so bind always receives
    // the layout's own root rather than the parent. A given parent still supplies the
    // LayoutParams. Passing attachToParent true needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Labeled block. id is set before each lookup, so a break leaves id holding the view that was
    // missing. The return inside the block is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.discover_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none has the id.
      ImageView discoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoverIcon == null) {
        break missingId;
      }

      id = R.id.discover_text;
      TextView discoverText = ViewBindings.findChildViewById(rootView, id);
      if (discoverText == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rl_discover;
      RelativeLayout rlDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscover == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      RelativeLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, discoverIcon, discoverText, llNavigation, progressIcon, progressText, rewardIcon, rewardText, rlDiscover, rlProgress, rlReward, viewpager);
    }
    // getResourceName gives the full name, for example com.garrilio.accumulate:id/viewpager, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind need no try. A broken layout fails at binding
    // time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
