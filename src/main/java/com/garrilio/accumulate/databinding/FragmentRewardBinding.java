/*
 * Holds typed references to every required view of the fragment_reward layout so callers do not
 * repeat id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated tree straight to bind. bind looks up each
 * child id in a fixed order and wraps the nested error page in its own LayoutErrorBinding. It
 * stops at the first missing id and throws an exception naming that id's resource. The root must
 * be a SmartRefreshLayout, and that same object is stored both as the root and as rewardRefresh.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivAddAccount;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCurChannelIcon;

  @NonNull
  public final TextView rewardDivisor;

  /**
   * Holds a binding over the included error page, not a bare View, so its icon and root are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutErrorBinding rewardErrPage;

  @NonNull
  public final ScrollingDigitalAnimation rewardGold;

  @NonNull
  public final ImageView rewardMenu;

  @NonNull
  public final SmartRefreshLayout rewardRefresh;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCurAccount;

  @NonNull
  public final RelativeLayout rlRewardHead;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvAccount;

  private FragmentRewardBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivAddAccount, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCurChannelIcon, @NonNull TextView rewardDivisor,
      @NonNull LayoutErrorBinding rewardErrPage, @NonNull ScrollingDigitalAnimation rewardGold,
      @NonNull ImageView rewardMenu, @NonNull SmartRefreshLayout rewardRefresh,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlCurAccount,
      @NonNull RelativeLayout rlRewardHead, @NonNull RecyclerView rvReward,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.ivAddAccount = ivAddAccount;
    this.ivArrow = ivArrow;
    this.ivCurChannelIcon = ivCurChannelIcon;
    this.rewardDivisor = rewardDivisor;
    this.rewardErrPage = rewardErrPage;
    this.rewardGold = rewardGold;
    this.rewardMenu = rewardMenu;
    this.rewardRefresh = rewardRefresh;
    this.rlAccount = rlAccount;
    this.rlCurAccount = rlCurAccount;
    this.rlRewardHead = rlRewardHead;
    this.rvReward = rvReward;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root is not attached, and layout attributes that need a
    // parent to build their params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that LayoutInflater returns the layout's own
    // root rather than the parent, while a non-null parent still supplies layout params; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it is exactly the id that
    // was not found.
    int id;
    // Every missing view breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.ivAddAccount;
      // ViewBindings.findChildViewById searches the children of rootView for this id and returns
      // null when none matches, which the check below turns into a break.
      ImageView ivAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAccount == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCurChannelIcon;
      ImageView ivCurChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurChannelIcon == null) {
        break missingId;
      }

      id = R.id.reward_divisor;
      TextView rewardDivisor = ViewBindings.findChildViewById(rootView, id);
      if (rewardDivisor == null) {
        break missingId;
      }

      id = R.id.reward_err_page;
      View rewardErrPage = ViewBindings.findChildViewById(rootView, id);
      if (rewardErrPage == null) {
        break missingId;
      }
      // The nested bind applies its own rule: if icon_err is missing inside the error page, that
      // bind throws and names icon_err, not reward_err_page.
      LayoutErrorBinding binding_rewardErrPage = LayoutErrorBinding.bind(rewardErrPage);

      id = R.id.reward_gold;
      ScrollingDigitalAnimation rewardGold = ViewBindings.findChildViewById(rootView, id);
      if (rewardGold == null) {
        break missingId;
      }

      id = R.id.reward_menu;
      ImageView rewardMenu = ViewBindings.findChildViewById(rootView, id);
      if (rewardMenu == null) {
        break missingId;
      }

      // Not looked up by id; it is the root itself, so a root of another type fails here with a
      // ClassCastException rather than the missing-id exception.
      SmartRefreshLayout rewardRefresh = (SmartRefreshLayout) rootView;

      id = R.id.rlAccount;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rlCurAccount;
      RelativeLayout rlCurAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlCurAccount == null) {
        break missingId;
      }

      id = R.id.rl_reward_head;
      RelativeLayout rlRewardHead = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardHead == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // Argument order must match the private constructor, since several parameters share a type;
      // for example, swapping two ImageViews would still compile.
      return new FragmentRewardBinding((SmartRefreshLayout) rootView, ivAddAccount, ivArrow,
          ivCurChannelIcon, rewardDivisor, binding_rewardErrPage, rewardGold, rewardMenu,
          rewardRefresh, rlAccount, rlCurAccount, rlRewardHead, rvReward, tvAccount);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name. For example,
    // if only the ivArrow view is absent, the lookup stops at ivArrow, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required view fails at bind time instead of on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
