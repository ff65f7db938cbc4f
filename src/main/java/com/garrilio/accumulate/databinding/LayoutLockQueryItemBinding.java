/*
 * Binds the layout_lock_query_item layout, whose ConstraintLayout root carries a divider, three
 * text labels, a progress bar and a reward cash row with its amount and unit. The inflate
 * overloads inflate the layout detached, attach it when asked and hand the tree to bind. bind
 * casts the root first, exposing it as clInstallunlockItem, and then requires eight children in a
 * fixed order. The first id it cannot find ends the lookup with an exception that names that id's
 * resource. Every field is final and filled once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class LayoutLockQueryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the cast of the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout clInstallunlockItem;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView goInstall;

  @NonNull
  public final TextView installHint;

  @NonNull
  public final TextView installNum;

  @NonNull
  public final ProgressBar installProgress;

  @NonNull
  public final LinearLayout llRewardCash;

  @NonNull
  public final TextView lockitemRewardCash;

  @NonNull
  public final TextView lockitemRewardCashUnit;

  private LayoutLockQueryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInstallunlockItem, @NonNull View divider,
      @NonNull TextView goInstall, @NonNull TextView installHint, @NonNull TextView installNum,
      @NonNull ProgressBar installProgress, @NonNull LinearLayout llRewardCash,
      @NonNull TextView lockitemRewardCash, @NonNull TextView lockitemRewardCashUnit) {
    this.rootView = rootView;
    this.clInstallunlockItem = clInstallunlockItem;
    this.divider = divider;
    this.goInstall = goInstall;
    this.installHint = installHint;
    this.installNum = installNum;
    this.installProgress = installProgress;
    this.llRewardCash = llRewardCash;
    this.lockitemRewardCash = lockitemRewardCash;
    this.lockitemRewardCashUnit = lockitemRewardCashUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the layout root is returned, with the parent used only
    // for layout params.
    View root = inflater.inflate(R.layout.layout_lock_query_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockQueryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // a ClassCastException before any child is checked. No break can occur before id is set, so
      // the throw below always has a valid id.
      ConstraintLayout clInstallunlockItem = (ConstraintLayout) rootView;

      // Children are checked in this order: divider, go_install, install_hint, install_num,
      // install_progress, ll_reward_cash, lockitem_reward_cash, lockitem_reward_cash_unit. If both
      // the hint and the progress bar are absent, only install_hint is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.go_install;
      TextView goInstall = ViewBindings.findChildViewById(rootView, id);
      if (goInstall == null) {
        break missingId;
      }

      id = R.id.install_hint;
      TextView installHint = ViewBindings.findChildViewById(rootView, id);
      if (installHint == null) {
        break missingId;
      }

      id = R.id.install_num;
      TextView installNum = ViewBindings.findChildViewById(rootView, id);
      if (installNum == null) {
        break missingId;
      }

      id = R.id.install_progress;
      // The result is typed by this assignment, so a view under this id that is not a ProgressBar
      // fails with a ClassCastException.
      ProgressBar installProgress = ViewBindings.findChildViewById(rootView, id);
      if (installProgress == null) {
        break missingId;
      }

      id = R.id.ll_reward_cash;
      LinearLayout llRewardCash = ViewBindings.findChildViewById(rootView, id);
      if (llRewardCash == null) {
        break missingId;
      }

      id = R.id.lockitem_reward_cash;
      TextView lockitemRewardCash = ViewBindings.findChildViewById(rootView, id);
      if (lockitemRewardCash == null) {
        break missingId;
      }

      id = R.id.lockitem_reward_cash_unit;
      TextView lockitemRewardCashUnit = ViewBindings.findChildViewById(rootView, id);
      if (lockitemRewardCashUnit == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clInstallunlockItem. The parameters
      // must stay in constructor order, because several share the TextView type.
      return new LayoutLockQueryItemBinding((ConstraintLayout) rootView, clInstallunlockItem,
          divider, goInstall, installHint, installNum, installProgress, llRewardCash,
          lockitemRewardCash, lockitemRewardCashUnit);
    }
    // Turns the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
