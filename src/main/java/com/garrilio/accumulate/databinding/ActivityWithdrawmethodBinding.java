/*
 * Ties the views of the activity_withdrawmethod layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods build the view tree and end in bind; a caller
 * holding an already inflated root can call bind directly. bind checks fifteen child IDs in a
 * fixed order and builds an instance only when every one is found, so each public field of a
 * returned binding is non-null. A missing child raises NullPointerException naming its ID. A root
 * that is not a ConstraintLayout fails on the cast when the instance is built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrilio.accumulate.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivityWithdrawmethodBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelSubmit;

  /**
   * The lookup result is cast to this field's type when it is assigned in bind. If the dots view
   * in the layout is some other class, bind throws ClassCastException rather than seeing null.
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

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the fields are final and never change after this.
   */
  private ActivityWithdrawmethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelSubmit, @NonNull WormDotsIndicator dots, @NonNull EditText etAccount,
      @NonNull EditText etFullname, @NonNull ImageView ivBack, @NonNull ImageView ivNextPage,
      @NonNull ImageView ivUpPage, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEditSuccess, @NonNull LinearLayout llMethod,
      @NonNull RelativeLayout rlTitlebar, @NonNull TextView tips1, @NonNull TextView tips2,
      @NonNull TextView tvAccount, @NonNull ViewPager viewpager) {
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
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvAccount = tvAccount;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, matching the cast bind makes
   * on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the root in the XML have no container to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityWithdrawmethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawmethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the new root, and bind would
    // then search the wrong tree. So parent only supplies layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_withdrawmethod, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawmethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves this block with id still holding the ID that was just looked up and not
    // found. The block ends in a return, so the code after it runs only on a break.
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

      // viewpager is checked last, so when several views are absent only the earliest in this
      // order is named, counting from channel_submit.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a root of the wrong type with
      // every child present throws ClassCastException here.
      return new ActivityWithdrawmethodBinding((ConstraintLayout) rootView, channelSubmit, dots,
          etAccount, etFullname, ivBack, ivNextPage, ivUpPage, llEdit, llEditSuccess, llMethod,
          rlTitlebar, tips1, tips2, tvAccount, viewpager);
    }
    // Example: if et_fullname is absent, the first four lookups pass, the fourth breaks, and id is
    // R.id.et_fullname. getResourceName gives the package name followed by ":id/et_fullname", and
    // that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
