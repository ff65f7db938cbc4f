/*
 * Maps the dialog_choose_method_guide1 layout to typed fields, including a WormDotsIndicator and a
 * RecyclerView. inflate inflates the layout detached, optionally attaches it, then calls bind,
 * which may also be used directly on an existing root. bind checks fifteen children one by one,
 * recording each id before its lookup so a failure reports the first absent view by resource name.
 * The root is exposed twice: privately as rootView for getRoot, and publicly as rootItem, both the
 * same ConstraintLayout object.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class DialogChooseMethodGuide1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, while rootItem exposes the same object publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelSubmit;

  /**
   * Indicator view from the dotsindicator library. bind requires it like any other child, so the
   * layout must declare a view with id dots.
   */
  @NonNull
  public final WormDotsIndicator dots;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etFullname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivUpPage;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEditSuccess;

  @NonNull
  public final LinearLayout llMethod;

  @NonNull
  public final RelativeLayout rlTitlebar;

  /**
   * Not a child lookup: bind assigns the cast root here, so rootItem and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tvAccount;

  /**
   * Receives the root twice, as rootView and rootItem, and bind passes the same object for both.
   */
  private DialogChooseMethodGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelSubmit, @NonNull WormDotsIndicator dots,
      @NonNull EditText etAccount, @NonNull EditText etFullname, @NonNull ImageView ivBack,
      @NonNull ImageView ivNextPage, @NonNull ImageView ivUpPage, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEditSuccess, @NonNull LinearLayout llMethod,
      @NonNull RelativeLayout rlTitlebar, @NonNull ConstraintLayout rootItem,
      @NonNull RecyclerView rvChannel, @NonNull TextView tips1, @NonNull TextView tips2,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.channelSubmit = channelSubmit;
    this.dots = dots;
    this.etAccount = etAccount;
    this.etFullname = etFullname;
    this.ivBack = ivBack;
    this.ivNextPage = ivNextPage;
    this.ivUpPage = ivUpPage;
    this.llEdit = llEdit;
    this.llEditSuccess = llEditSuccess;
    this.llMethod = llMethod;
    this.rlTitlebar = rlTitlebar;
    this.rootItem = rootItem;
    this.rvChannel = rvChannel;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvAccount = tvAccount;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogChooseMethodGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMethodGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only shapes the root's layout params and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_choose_method_guide1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMethodGuide1Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any null lookup breaks out of this block, so the statements after it run only when a child
    // is missing.
    missingId: {
      id = R.id.channel_submit;
      TextView channelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (channelSubmit == null) {
        break missingId;
      }

      id = R.id.dots;
      WormDotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      EditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNextPage;
      ImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.ivUpPage;
      ImageView ivUpPage = ViewBindings.findChildViewById(rootView, id);
      if (ivUpPage == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llEditSuccess;
      LinearLayout llEditSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llEditSuccess == null) {
        break missingId;
      }

      id = R.id.llMethod;
      LinearLayout llMethod = ViewBindings.findChildViewById(rootView, id);
      if (llMethod == null) {
        break missingId;
      }

      id = R.id.rlTitlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      // rootItem needs no lookup. The cast sits between the rlTitlebar and rv_channel lookups, so
      // a non-ConstraintLayout root that has the first eleven children throws ClassCastException
      // here, before the last four lookups run.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // The root is cast again for rootView. The earlier cast has already succeeded, so this one
      // cannot fail.
      return new DialogChooseMethodGuide1Binding((ConstraintLayout) rootView, channelSubmit, dots,
          etAccount, etFullname, ivBack, ivNextPage, ivUpPage, llEdit, llEditSuccess, llMethod,
          rlTitlebar, rootItem, rvChannel, tips1, tips2, tvAccount);
    }
    // Resolves the id to its resource name. For example, an absent tvAccount is reported by the
    // entry name of R.id.tvAccount rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle a layout lacking one of the fifteen children.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
