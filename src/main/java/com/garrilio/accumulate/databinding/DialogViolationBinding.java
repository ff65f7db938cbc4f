/*
 * Gives typed access to the dialog_violation layout: a LinearLayout root plus one required child,
 * app_finish. inflate creates the tree, attaches it to the parent itself only when asked, and
 * defers to bind. bind looks up the child, throws with the resource name of app_finish if it is
 * absent, and otherwise keeps both views in final fields that getRoot and callers read.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appFinish;

  private DialogViolationBinding(@NonNull LinearLayout rootView, @NonNull TextView appFinish) {
    this.rootView = rootView;
    this.appFinish = appFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything, so the view it receives must already contain app_finish somewhere
   * below it.
   */
  @NonNull
  public static DialogViolationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.app_finish;
      TextView appFinish = ViewBindings.findChildViewById(rootView, id);
      if (appFinish == null) {
        break missingId;
      }

      // Unlike the RelativeLayout roots elsewhere, this root is cast to LinearLayout, so the
      // layout's top element must be one.
      return new DialogViolationBinding((LinearLayout) rootView, appFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
