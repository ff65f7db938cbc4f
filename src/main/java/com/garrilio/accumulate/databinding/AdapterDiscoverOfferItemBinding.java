/*
 * Ties the adapter_discover_offer_item layout to typed fields: six child views looked up by ID,
 * plus the ConstraintLayout root exposed again as clOfferItem. The inflate methods create the tree
 * and pass it to bind. bind casts the root first, then checks icon_token, offer_banner,
 * offer_coin, offer_icon, offer_name and offer_play in that order. The first one not found ends
 * bind with a NullPointerException carrying its resource name.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class AdapterDiscoverOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind sets it by casting the root itself.
   */
  @NonNull
  public final ConstraintLayout clOfferItem;

  @NonNull
  public final ImageView iconToken;

  @NonNull
  public final ImageView offerBanner;

  @NonNull
  public final TextView offerCoin;

  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView offerPlay;

  private AdapterDiscoverOfferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOfferItem, @NonNull ImageView iconToken,
      @NonNull ImageView offerBanner, @NonNull TextView offerCoin, @NonNull ImageView offerIcon,
      @NonNull TextView offerName, @NonNull TextView offerPlay) {
    this.rootView = rootView;
    this.clOfferItem = clOfferItem;
    this.iconToken = iconToken;
    this.offerBanner = offerBanner;
    this.offerCoin = offerCoin;
    this.offerIcon = offerIcon;
    this.offerName = offerName;
    this.offerPlay = offerPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDiscoverOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDiscoverOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is done by addView so the new root, not parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.adapter_discover_offer_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDiscoverOfferItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast sets no id, so every break comes after id has been assigned at icon_token or
      // later. That keeps id set on the error path. A root of another class throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout clOfferItem = (ConstraintLayout) rootView;

      id = R.id.icon_token;
      ImageView iconToken = ViewBindings.findChildViewById(rootView, id);
      if (iconToken == null) {
        break missingId;
      }

      id = R.id.offer_banner;
      ImageView offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }

      id = R.id.offer_coin;
      TextView offerCoin = ViewBindings.findChildViewById(rootView, id);
      if (offerCoin == null) {
        break missingId;
      }

      id = R.id.offer_icon;
      ImageView offerIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerIcon == null) {
        break missingId;
      }

      id = R.id.offer_name;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      // offer_play is checked last. If offer_name and offer_play are both missing, only offer_name
      // is reported.
      id = R.id.offer_play;
      TextView offerPlay = ViewBindings.findChildViewById(rootView, id);
      if (offerPlay == null) {
        break missingId;
      }

      // rootView is cast a second time; both arguments refer to one ConstraintLayout object.
      return new AdapterDiscoverOfferItemBinding((ConstraintLayout) rootView, clOfferItem, iconToken,
          offerBanner, offerCoin, offerIcon, offerName, offerPlay);
    }
    // Reached only through a break. For example, with offer_coin absent, id holds R.id.offer_coin
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
