/*
 * Gives typed access to the fragment_discover layout, whose root is a SmartRefreshLayout. inflate
 * creates the tree and hands it to bind, which looks up seven required descendants in a fixed
 * order, wraps one of them in its own nested binding, and reuses the root itself for one field.
 * The first id that cannot be found is reported through a thrown exception, so a returned instance
 * has all eight public fields filled. getRoot and mainRefresh both refer to the same root object.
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

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView discoverDivisor;

  /**
   * Holds a nested binding, not a View, because discover_err_page is bound through
   * LayoutErrorBinding; its views are reached through this field.
   */
  @NonNull
  public final LayoutErrorBinding discoverErrPage;

  @NonNull
  public final ScrollingDigitalAnimation discoverGold;

  @NonNull
  public final LinearLayout llDiscoverCoin;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot() are the same
   * object.
   */
  @NonNull
  public final SmartRefreshLayout mainRefresh;

  @NonNull
  public final ImageView rewardMenu;

  @NonNull
  public final RelativeLayout rlDiscoverHead;

  @NonNull
  public final MyRecyclerView rvDiscover;

  private FragmentDiscoverBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView discoverDivisor, @NonNull LayoutErrorBinding discoverErrPage,
      @NonNull ScrollingDigitalAnimation discoverGold, @NonNull LinearLayout llDiscoverCoin,
      @NonNull SmartRefreshLayout mainRefresh, @NonNull ImageView rewardMenu,
      @NonNull RelativeLayout rlDiscoverHead, @NonNull MyRecyclerView rvDiscover) {
    this.rootView = rootView;
    this.discoverDivisor = discoverDivisor;
    this.discoverErrPage = discoverErrPage;
    this.discoverGold = discoverGold;
    this.llDiscoverCoin = llDiscoverCoin;
    this.mainRefresh = mainRefresh;
    this.rewardMenu = rewardMenu;
    this.rlDiscoverHead = rlDiscoverHead;
    this.rvDiscover = rvDiscover;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.discover_divisor;
      TextView discoverDivisor = ViewBindings.findChildViewById(rootView, id);
      if (discoverDivisor == null) {
        break missingId;
      }

      id = R.id.discover_err_page;
      // Typed as a plain View because it is only passed on to LayoutErrorBinding.bind, which
      // decides how its contents are read.
      View discoverErrPage = ViewBindings.findChildViewById(rootView, id);
      if (discoverErrPage == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if the nested binding fails, that failure comes out
      // of LayoutErrorBinding.bind before any later id here is checked.
      LayoutErrorBinding binding_discoverErrPage = LayoutErrorBinding.bind(discoverErrPage);

      id = R.id.discover_gold;
      ScrollingDigitalAnimation discoverGold = ViewBindings.findChildViewById(rootView, id);
      if (discoverGold == null) {
        break missingId;
      }

      id = R.id.ll_discover_coin;
      LinearLayout llDiscoverCoin = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverCoin == null) {
        break missingId;
      }

      // No null check is needed because rootView is a non-null parameter; the cast throws
      // ClassCastException if the root is not a SmartRefreshLayout.
      SmartRefreshLayout mainRefresh = (SmartRefreshLayout) rootView;

      id = R.id.reward_menu;
      ImageView rewardMenu = ViewBindings.findChildViewById(rootView, id);
      if (rewardMenu == null) {
        break missingId;
      }

      id = R.id.rl_discover_head;
      RelativeLayout rlDiscoverHead = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverHead == null) {
        break missingId;
      }

      id = R.id.rv_discover;
      MyRecyclerView rvDiscover = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscover == null) {
        break missingId;
      }

      // rootView is cast to SmartRefreshLayout a second time here, so the same object reaches both
      // the private root field and mainRefresh.
      return new FragmentDiscoverBinding((SmartRefreshLayout) rootView, discoverDivisor,
          binding_discoverErrPage, discoverGold, llDiscoverCoin, mainRefresh, rewardMenu,
          rlDiscoverHead, rvDiscover);
    }
    // Only reached through a break, when id holds the one lookup that failed. The resource name
    // makes the message readable, e.g. com.garrilio.accumulate:id/reward_menu instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
