/*
 * Binds the activity_splash layout's eight required child views and its ConstraintLayout root into
 * final typed fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves each child by id in declaration order and throws with the name of the first id it
 * cannot find. Nothing is kept besides the view references.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

/**
 * Typed references to the views of the activity_splash layout, rooted at a ConstraintLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id cb_; the field name drops the trailing underscore.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLoginAsGuest;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final TextView splashPolicy;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView splashTips;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb, @NonNull LinearLayout llLogin, @NonNull LinearLayout llLoginAsGuest, @NonNull LinearLayout llPolicy, @NonNull TextView splashPolicy, @NonNull ProgressBar splashProgress, @NonNull TextView splashTips, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.cb = cb;
    this.llLogin = llLogin;
    this.llLoginAsGuest = llLoginAsGuest;
    this.llPolicy = llPolicy;
    this.splashPolicy = splashPolicy;
    this.splashProgress = splashProgress;
    this.splashTips = splashTips;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root ends up attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides LayoutParams at this point. Attaching happens through addView,
    // so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed. The
    // order below therefore decides which view is reported when several are absent.
    missingId: {
      // For example, if both tv_skip and ll_policy were missing, ll_policy would be reported,
      // because it is checked earlier.
      id = R.id.cb_;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_login_as_guest;
      LinearLayout llLoginAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAsGuest == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.splash_policy;
      TextView splashPolicy = ViewBindings.findChildViewById(rootView, id);
      if (splashPolicy == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.splash_tips;
      TextView splashTips = ViewBindings.findChildViewById(rootView, id);
      if (splashTips == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, cb, llLogin, llLoginAsGuest, llPolicy, splashPolicy, splashProgress, splashTips, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric id into its resource name, so the message identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
