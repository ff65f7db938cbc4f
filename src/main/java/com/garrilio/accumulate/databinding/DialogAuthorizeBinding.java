/*
 * Gives typed access to the two children of the dialog_authorize layout, whose root is a
 * LinearLayout. inflate inflates the layout detached, optionally adds it to the parent, and hands
 * the root to bind. bind finds authorize_grant, then not_yet, and throws with the resource name of
 * the first one missing.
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

public final class DialogAuthorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorizeGrant;

  @NonNull
  public final ImageView notYet;

  /**
   * Private: instances come only from bind, once both children are found.
   */
  private DialogAuthorizeBinding(@NonNull LinearLayout rootView, @NonNull TextView authorizeGrant,
      @NonNull ImageView notYet) {
    this.rootView = rootView;
    this.authorizeGrant = authorizeGrant;
    this.notYet = notYet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failure reports authorize_grant if it is absent, otherwise
    // not_yet.
    int id;
    missingId: {
      id = R.id.authorize_grant;
      TextView authorizeGrant = ViewBindings.findChildViewById(rootView, id);
      if (authorizeGrant == null) {
        break missingId;
      }

      id = R.id.not_yet;
      ImageView notYet = ViewBindings.findChildViewById(rootView, id);
      if (notYet == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root of another type with both children
      // fails with ClassCastException.
      return new DialogAuthorizeBinding((LinearLayout) rootView, authorizeGrant, notYet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
