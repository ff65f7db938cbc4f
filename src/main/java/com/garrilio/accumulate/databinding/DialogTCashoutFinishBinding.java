/*
 * Gives typed access to the dialog_t_cashout_finish layout, whose RelativeLayout root holds a
 * single required view, tv_go_cashout_detail. inflate builds the tree without attaching it through
 * the inflater, adds it to the parent by hand if asked, and passes the root to bind. bind looks up
 * the child, throws naming the id if it is absent, and otherwise stores both references in final
 * fields.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogTCashoutFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGoCashoutDetail;

  private DialogTCashoutFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGoCashoutDetail) {
    this.rootView = rootView;
    this.tvGoCashoutDetail = tvGoCashoutDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTCashoutFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTCashoutFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_t_cashout_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTCashoutFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With only one lookup, a break here always reports tv_go_cashout_detail as the missing id.
    missingId: {
      id = R.id.tv_go_cashout_detail;
      TextView tvGoCashoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCashoutDetail == null) {
        break missingId;
      }

      // The cast requires the root of whatever view is passed in to be a RelativeLayout; any other
      // root throws ClassCastException.
      return new DialogTCashoutFinishBinding((RelativeLayout) rootView, tvGoCashoutDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
