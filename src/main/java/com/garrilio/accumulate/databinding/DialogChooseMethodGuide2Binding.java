/*
 * Wraps one inflated dialog layout so callers reach its fifteen required children and its
 * ConstraintLayout root through typed final fields instead of repeated lookups. Both inflate
 * overloads build the view tree from R.layout.dialog_choose_method_guide2 and pass the root to
 * bind. bind resolves every ID in a fixed order and either returns a fully populated binding or
 * throws, so a partly filled instance never exists. The references are set once in the constructor
 * and never change, so re-inflating the layout needs a new binding.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout class.
 */
public final class DialogChooseMethodGuide2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelSubmit;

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
   * Holds the same object as the root, not a separate child: bind fills it by casting rootView
   * rather than by looking up an ID.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private DialogChooseMethodGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelSubmit, @NonNull WormDotsIndicator dots, @NonNull EditText etAccount,
      @NonNull EditText etFullname, @NonNull ImageView ivBack, @NonNull ImageView ivNextPage,
      @NonNull ImageView ivUpPage, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEditSuccess, @NonNull LinearLayout llMethod,
      @NonNull RelativeLayout rlTitlebar, @NonNull ConstraintLayout rootItem,
      @NonNull TextView tips1, @NonNull TextView tips2, @NonNull TextView tvAccount,
      @NonNull ViewPager viewpager) {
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
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvAccount = tvAccount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMethodGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMethodGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while
    // leaving attachment to the next lines.
    View root = inflater.inflate(R.layout.dialog_choose_method_guide2, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMethodGuide2Binding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup just made, so after a break it names the missing view; if
    // several are missing, the first in this order is the one reported.
    int id;
    // Labelled block: a failed lookup breaks out past the return below and falls through to the
    // throw.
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

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException and the
      // lookups for tips1 through viewpager never run.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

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

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so every argument is non-null.
      return new DialogChooseMethodGuide2Binding((ConstraintLayout) rootView, channelSubmit, dots,
          etAccount, etFullname, ivBack, ivNextPage, ivUpPage, llEdit, llEditSuccess, llMethod,
          rlTitlebar, rootItem, tips1, tips2, tvAccount, viewpager);
    }
    // Turns the numeric ID into its resource name, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
