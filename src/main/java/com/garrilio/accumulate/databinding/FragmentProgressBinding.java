/*
 * Gives typed access to the fragment_progress layout, whose root is a SmartRefreshLayout. inflate
 * builds the tree, optionally adds it to a parent itself, and passes the root to bind. bind looks
 * up six required descendants in a fixed order and reuses the root as progressRefresh. It throws
 * naming the first id it cannot find, and otherwise stores every reference in a final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.view.MyRecyclerView;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llProgressCoin;

  @NonNull
  public final TextView progressDivisor;

  @NonNull
  public final ScrollingDigitalAnimation progressGold;

  /**
   * Refers to the layout root itself rather than a separate child, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout progressRefresh;

  @NonNull
  public final ImageView rewardMenu;

  @NonNull
  public final RelativeLayout rlProgressHead;

  /**
   * Looked up with R.id.rv_discover, the same id that FragmentDiscoverBinding uses, so the field
   * name follows that id and not this layout's name.
   */
  @NonNull
  public final MyRecyclerView rvDiscover;

  private FragmentProgressBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llProgressCoin, @NonNull TextView progressDivisor,
      @NonNull ScrollingDigitalAnimation progressGold,
      @NonNull SmartRefreshLayout progressRefresh, @NonNull ImageView rewardMenu,
      @NonNull RelativeLayout rlProgressHead, @NonNull MyRecyclerView rvDiscover) {
    this.rootView = rootView;
    this.llProgressCoin = llProgressCoin;
    this.progressDivisor = progressDivisor;
    this.progressGold = progressGold;
    this.progressRefresh = progressRefresh;
    this.rewardMenu = rewardMenu;
    this.rlProgressHead = rlProgressHead;
    this.rvDiscover = rvDiscover;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_progress_coin;
      LinearLayout llProgressCoin = ViewBindings.findChildViewById(rootView, id);
      if (llProgressCoin == null) {
        break missingId;
      }

      id = R.id.progress_divisor;
      TextView progressDivisor = ViewBindings.findChildViewById(rootView, id);
      if (progressDivisor == null) {
        break missingId;
      }

      id = R.id.progress_gold;
      ScrollingDigitalAnimation progressGold = ViewBindings.findChildViewById(rootView, id);
      if (progressGold == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it can never be the missing view; the cast
      // fails with ClassCastException only if the root is of another type.
      SmartRefreshLayout progressRefresh = (SmartRefreshLayout) rootView;

      // reward_menu is the same id that fragment_discover uses; the lookup is limited to this
      // root's descendants, so it finds this layout's view.
      id = R.id.reward_menu;
      ImageView rewardMenu = ViewBindings.findChildViewById(rootView, id);
      if (rewardMenu == null) {
        break missingId;
      }

      id = R.id.rl_progress_head;
      RelativeLayout rlProgressHead = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressHead == null) {
        break missingId;
      }

      id = R.id.rv_discover;
      MyRecyclerView rvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscover == null) {
        break missingId;
      }

      // The root appears twice among the arguments, once for getRoot() and once as
      // progressRefresh; every other argument has passed its null check by this point.
      return new FragmentProgressBinding((SmartRefreshLayout) rootView, llProgressCoin,
          progressDivisor, progressGold, progressRefresh, rewardMenu, rlProgressHead, rvDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
