/*
 * Binds the dialog_successful layout to typed fields under a ConstraintLayout root: two inner
 * LinearLayouts, four text labels, a cancel label and an offer image. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves all eight child views by id in a fixed
 * order and builds the binding only if every lookup succeeds; otherwise it throws, naming the
 * first missing id. Unlike the root aliases in some sibling bindings, both LinearLayout fields
 * here are real descendants found by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogSuccessfulBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout offerInfo;

  @NonNull
  public final TextView sucCancel;

  @NonNull
  public final TextView sucCount;

  @NonNull
  public final TextView sucGold;

  @NonNull
  public final ImageView sucOfferImg;

  @NonNull
  public final TextView sucOfferName;

  @NonNull
  public final TextView sucPlay;

  private DialogSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout offerInfo,
      @NonNull TextView sucCancel, @NonNull TextView sucCount, @NonNull TextView sucGold,
      @NonNull ImageView sucOfferImg, @NonNull TextView sucOfferName, @NonNull TextView sucPlay) {
    this.rootView = rootView;
    this.llOperate = llOperate;
    this.offerInfo = offerInfo;
    this.sucCancel = sucCancel;
    this.sucCount = sucCount;
    this.sucGold = sucGold;
    this.sucOfferImg = sucOfferImg;
    this.sucOfferName = sucOfferName;
    this.sucPlay = sucPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the following addView attaches, and it throws
    // NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump straight to the error path with id still
    // set to that lookup. For example, if ll_operate is found but offer_info is not, the exception
    // names offer_info and the remaining six ids are never tried.
    missingId: {
      id = R.id.ll_operate;
      LinearLayout llOperate = ViewBindings.findChildViewById(rootView, id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.offer_info;
      LinearLayout offerInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerInfo == null) {
        break missingId;
      }

      id = R.id.suc_cancel;
      TextView sucCancel = ViewBindings.findChildViewById(rootView, id);
      if (sucCancel == null) {
        break missingId;
      }

      id = R.id.suc_count;
      TextView sucCount = ViewBindings.findChildViewById(rootView, id);
      if (sucCount == null) {
        break missingId;
      }

      id = R.id.suc_gold;
      TextView sucGold = ViewBindings.findChildViewById(rootView, id);
      if (sucGold == null) {
        break missingId;
      }

      id = R.id.suc_offer_img;
      ImageView sucOfferImg = ViewBindings.findChildViewById(rootView, id);
      if (sucOfferImg == null) {
        break missingId;
      }

      id = R.id.suc_offer_name;
      TextView sucOfferName = ViewBindings.findChildViewById(rootView, id);
      if (sucOfferName == null) {
        break missingId;
      }

      // suc_play is checked last, so it is reported missing only when the seven views before it
      // were all found.
      id = R.id.suc_play;
      TextView sucPlay = ViewBindings.findChildViewById(rootView, id);
      if (sucPlay == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-ConstraintLayout root with all eight
      // children present ends in ClassCastException rather than the missing-id message.
      return new DialogSuccessfulBinding((ConstraintLayout) rootView, llOperate, offerInfo,
          sucCancel, sucCount, sucGold, sucOfferImg, sucOfferName, sucPlay);
    }
    // The saved int id is resolved to its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
