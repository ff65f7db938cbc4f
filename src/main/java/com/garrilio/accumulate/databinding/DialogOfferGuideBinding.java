/*
 * Binds the dialog_offer_guide layout to typed fields, so callers reach its image and text views
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves each required child by id in a fixed order and builds the instance only when all of
 * them are found; otherwise it throws, naming the first id it could not find. The root
 * LinearLayout also serves as llGuideItem, so both fields point at the same view.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogOfferGuideBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object stored in llGuideItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconToken;

  /**
   * This is not a separate child: bind fills it by casting the root view itself, so any change
   * made through it applies to the whole dialog.
   */
  @NonNull
  public final LinearLayout llGuideItem;

  @NonNull
  public final ImageView offerGuideBanner;

  @NonNull
  public final TextView offerGuideCoin;

  @NonNull
  public final ImageView offerGuideIcon;

  @NonNull
  public final TextView offerGuideName;

  @NonNull
  public final TextView offerGuidePlay;

  private DialogOfferGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconToken,
      @NonNull LinearLayout llGuideItem, @NonNull ImageView offerGuideBanner,
      @NonNull TextView offerGuideCoin, @NonNull ImageView offerGuideIcon,
      @NonNull TextView offerGuideName, @NonNull TextView offerGuidePlay) {
    this.rootView = rootView;
    this.iconToken = iconToken;
    this.llGuideItem = llGuideItem;
    this.offerGuideBanner = offerGuideBanner;
    this.offerGuideCoin = offerGuideCoin;
    this.offerGuideIcon = offerGuideIcon;
    this.offerGuideName = offerGuideName;
    this.offerGuidePlay = offerGuidePlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfferGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfferGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_offer_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfferGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block reports the first missing view in this order. For
    // example, if icon_token is found but offer_guide_banner is not, id is R.id.offer_guide_banner
    // when the block exits.
    missingId: {
      id = R.id.icon_token;
      ImageView iconToken = ViewBindings.findChildViewById(rootView, id);
      if (iconToken == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after icon_token has
      // already been found.
      LinearLayout llGuideItem = (LinearLayout) rootView;

      id = R.id.offer_guide_banner;
      ImageView offerGuideBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerGuideBanner == null) {
        break missingId;
      }

      id = R.id.offer_guide_coin;
      TextView offerGuideCoin = ViewBindings.findChildViewById(rootView, id);
      if (offerGuideCoin == null) {
        break missingId;
      }

      id = R.id.offer_guide_icon;
      ImageView offerGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerGuideIcon == null) {
        break missingId;
      }

      id = R.id.offer_guide_name;
      TextView offerGuideName = ViewBindings.findChildViewById(rootView, id);
      if (offerGuideName == null) {
        break missingId;
      }

      id = R.id.offer_guide_play;
      TextView offerGuidePlay = ViewBindings.findChildViewById(rootView, id);
      if (offerGuidePlay == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeed, so every @NonNull field receives a real
      // view.
      return new DialogOfferGuideBinding((LinearLayout) rootView, iconToken, llGuideItem,
          offerGuideBanner, offerGuideCoin, offerGuideIcon, offerGuideName, offerGuidePlay);
    }
    // getResourceName turns the int id back into its full resource name for the message; in the
    // example above that name ends in id/offer_guide_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
