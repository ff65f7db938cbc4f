/*
 * Binds the dialog_real_guide layout to typed fields: two Lottie animation views, progress and
 * reward containers, and several text labels under a ConstraintLayout root. The inflate overloads
 * create the tree and hand it to bind. bind checks eleven child ids in a fixed order and throws
 * for the first one that is absent; only when all are present does it build the instance. clReal
 * is not a child but the root itself, so getRoot() and clReal return the same view.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilio.accumulate.R;

public final class DialogRealGuideBinding implements ViewBinding {
  /**
   * getRoot returns this with the concrete ConstraintLayout type that the ViewBinding override
   * narrows to. It is the same object as clReal.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root rather than by an id lookup, so it can never be reported as
   * missing, but the cast can fail.
   */
  @NonNull
  public final ConstraintLayout clReal;

  /**
   * One of two LottieAnimationView fields; bind tells them apart only by id, lav_gesture here and
   * real_lottie for realLottie.
   */
  @NonNull
  public final LottieAnimationView lavGesture;

  @NonNull
  public final RelativeLayout llProgress;

  @NonNull
  public final TextView realAction;

  @NonNull
  public final TextView realCondition;

  @NonNull
  public final TextView realGet;

  @NonNull
  public final TextView realGuideTips;

  @NonNull
  public final TextView realInstall;

  @NonNull
  public final LottieAnimationView realLottie;

  @NonNull
  public final ImageView realProgress;

  @NonNull
  public final RelativeLayout realReward;

  @NonNull
  public final TextView realTaskGold;

  /**
   * Private, so instances come only from bind, which ensures each argument is non-null before
   * calling it.
   */
  private DialogRealGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReal, @NonNull LottieAnimationView lavGesture,
      @NonNull RelativeLayout llProgress, @NonNull TextView realAction,
      @NonNull TextView realCondition, @NonNull TextView realGet, @NonNull TextView realGuideTips,
      @NonNull TextView realInstall, @NonNull LottieAnimationView realLottie,
      @NonNull ImageView realProgress, @NonNull RelativeLayout realReward,
      @NonNull TextView realTaskGold) {
    this.rootView = rootView;
    this.clReal = clReal;
    this.lavGesture = lavGesture;
    this.llProgress = llProgress;
    this.realAction = realAction;
    this.realCondition = realCondition;
    this.realGet = realGet;
    this.realGuideTips = realGuideTips;
    this.realInstall = realInstall;
    this.realLottie = realLottie;
    this.realProgress = realProgress;
    this.realReward = realReward;
    this.realTaskGold = realTaskGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent; the caller attaches getRoot() wherever the dialog
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by the explicit addView.
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_real_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealGuideBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id holding the lookup that failed. For example, if
    // lav_gesture, ll_progress and real_action are found but real_condition is not, id is
    // R.id.real_condition, and the later ids are never checked.
    missingId: {
      // The cast comes first and sets no id, so a root of the wrong type fails with
      // ClassCastException before any lookup and never reaches the missing-id message.
      ConstraintLayout clReal = (ConstraintLayout) rootView;

      id = R.id.lav_gesture;
      LottieAnimationView lavGesture = ViewBindings.findChildViewById(rootView, id);
      if (lavGesture == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      RelativeLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.real_action;
      TextView realAction = ViewBindings.findChildViewById(rootView, id);
      if (realAction == null) {
        break missingId;
      }

      id = R.id.real_condition;
      TextView realCondition = ViewBindings.findChildViewById(rootView, id);
      if (realCondition == null) {
        break missingId;
      }

      id = R.id.real_get;
      TextView realGet = ViewBindings.findChildViewById(rootView, id);
      if (realGet == null) {
        break missingId;
      }

      id = R.id.real_guide_tips;
      TextView realGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (realGuideTips == null) {
        break missingId;
      }

      id = R.id.real_install;
      TextView realInstall = ViewBindings.findChildViewById(rootView, id);
      if (realInstall == null) {
        break missingId;
      }

      id = R.id.real_lottie;
      LottieAnimationView realLottie = ViewBindings.findChildViewById(rootView, id);
      if (realLottie == null) {
        break missingId;
      }

      id = R.id.real_progress;
      ImageView realProgress = ViewBindings.findChildViewById(rootView, id);
      if (realProgress == null) {
        break missingId;
      }

      id = R.id.real_reward;
      RelativeLayout realReward = ViewBindings.findChildViewById(rootView, id);
      if (realReward == null) {
        break missingId;
      }

      id = R.id.real_task_gold;
      TextView realTaskGold = ViewBindings.findChildViewById(rootView, id);
      if (realTaskGold == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as clReal, so both fields end up
      // holding the identical view.
      return new DialogRealGuideBinding((ConstraintLayout) rootView, clReal, lavGesture, llProgress,
          realAction, realCondition, realGet, realGuideTips, realInstall, realLottie, realProgress,
          realReward, realTaskGold);
    }
    // Only the first missing id appears in the message, even if several views are absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
