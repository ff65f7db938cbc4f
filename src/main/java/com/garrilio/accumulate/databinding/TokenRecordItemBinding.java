/*
 * Binds the token_record_item layout: a ConstraintLayout root holding two ImageViews, one
 * LinearLayout and three TextViews, each exposed as a final field. inflate builds the view tree
 * and hands it to bind, which resolves every child by ID before creating the binding, so a caller
 * gets either all six children or an exception naming the first one absent.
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

public final class TokenRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddCost;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private TokenRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddCost, @NonNull ImageView ivLogo, @NonNull LinearLayout llCoins,
      @NonNull TextView tvCoins, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAddCost = ivAddCost;
    this.ivLogo = ivLogo;
    this.llCoins = llCoins;
    this.tvCoins = tvCoins;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.token_record_item, parent, false);
    // Attaching needs a non-null parent; the inflate call above used the parent only to build
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The order of the checks decides which ID gets reported when several are absent: with both
    // ivLogo and tvName missing, ivLogo is the one named.
    missingId: {
      id = R.id.ivAddCost;
      // findChildViewById searches within the root's children rather than matching the root
      // itself. A view of the wrong type would surface as ClassCastException at this assignment,
      // not as a missing ID.
      ImageView ivAddCost = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCost == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llCoins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, which can only
      // happen once every child was found.
      return new TokenRecordItemBinding((ConstraintLayout) rootView, ivAddCost, ivLogo, llCoins,
          tvCoins, tvDate, tvName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, ending for
    // example in id/tvDate, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
