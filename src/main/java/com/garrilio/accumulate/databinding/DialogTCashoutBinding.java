/*
 * Gives typed access to the views of the dialog_t_cashout layout. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up nineteen descendant views by id and
 * passes them, with the RelativeLayout root, into the private constructor. Each reference is
 * looked up once and kept in a final field, so callers use the fields rather than searching the
 * tree again. bind checks the ids in a fixed order and throws at the first one it cannot find, so
 * any instance it returns has every field set.
 */
package com.garrilio.accumulate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogTCashoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as RelativeLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  /**
   * Declared as a TextView, unlike the EditText fields etAccount and etFullname, so callers only
   * get TextView methods on it unless they cast.
   */
  @NonNull
  public final TextView etConfirmAccount;

  @NonNull
  public final TextView etConfirmFullname;

  @NonNull
  public final EditText etFullname;

  /**
   * Declared as a TextView, while the similarly prefixed llConfirmUpProccess and llUpProccess are
   * LinearLayouts; the declared type decides what bind's lookup is assigned to.
   */
  @NonNull
  public final TextView llConfirmNextProccess;

  @NonNull
  public final LinearLayout llConfirmUpProccess;

  @NonNull
  public final LinearLayout llDialog1Panel;

  @NonNull
  public final LinearLayout llDialog2Panel;

  @NonNull
  public final LinearLayout llDialog3Panel;

  @NonNull
  public final TextView llNextProccess;

  @NonNull
  public final LinearLayout llUpProccess;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView totalRewardCoin;

  @NonNull
  public final TextView tvCostCash;

  @NonNull
  public final TextView tvDialog1Cancel;

  @NonNull
  public final TextView tvDialog1WinthdrawNow;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded;
   * the constructor just stores the references and checks nothing itself.
   */
  private DialogTCashoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull TextView etConfirmAccount, @NonNull TextView etConfirmFullname,
      @NonNull EditText etFullname, @NonNull TextView llConfirmNextProccess,
      @NonNull LinearLayout llConfirmUpProccess, @NonNull LinearLayout llDialog1Panel,
      @NonNull LinearLayout llDialog2Panel, @NonNull LinearLayout llDialog3Panel,
      @NonNull TextView llNextProccess, @NonNull LinearLayout llUpProccess,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerview, @NonNull TextView tips1,
      @NonNull TextView tips2, @NonNull TextView totalRewardCoin, @NonNull TextView tvCostCash,
      @NonNull TextView tvDialog1Cancel, @NonNull TextView tvDialog1WinthdrawNow) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etConfirmAccount = etConfirmAccount;
    this.etConfirmFullname = etConfirmFullname;
    this.etFullname = etFullname;
    this.llConfirmNextProccess = llConfirmNextProccess;
    this.llConfirmUpProccess = llConfirmUpProccess;
    this.llDialog1Panel = llDialog1Panel;
    this.llDialog2Panel = llDialog2Panel;
    this.llDialog3Panel = llDialog3Panel;
    this.llNextProccess = llNextProccess;
    this.llUpProccess = llUpProccess;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.totalRewardCoin = totalRewardCoin;
    this.tvCostCash = tvCostCash;
    this.tvDialog1Cancel = tvDialog1Cancel;
    this.tvDialog1WinthdrawNow = tvDialog1WinthdrawNow;
  }

  /**
   * Satisfies the ViewBinding contract by returning the same root view that bind received, not a
   * copy or a lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, so the
   * root's layout_ attributes take effect only once the caller adds it to a container.
   */
  @NonNull
  public static DialogTCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachToRoot false, so the inflater
    // returns the layout's own root; with true it would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_t_cashout, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all nineteen ids, not only on a tree that inflate
   * has just built, which lets callers bind a view that was inflated elsewhere.
   */
  @NonNull
  public static DialogTCashoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labelled block lets each failed lookup skip straight to the error below with id still
    // holding the value that failed. The order of the lookups therefore decides which id is
    // reported: if both et_account and tips1 are missing, only et_account is named.
    missingId: {
      id = R.id.et_account;
      // findChildViewById searches below rootView and returns null when no matching view exists;
      // the result is assigned to the declared type without a check.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_confirm_account;
      TextView etConfirmAccount = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccount == null) {
        break missingId;
      }

      id = R.id.et_confirm_fullname;
      TextView etConfirmFullname = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmFullname == null) {
        break missingId;
      }

      id = R.id.et_fullname;
      EditText etFullname = ViewBindings.findChildViewById(rootView, id);
      if (etFullname == null) {
        break missingId;
      }

      id = R.id.ll_confirm_next_proccess;
      TextView llConfirmNextProccess = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmNextProccess == null) {
        break missingId;
      }

      id = R.id.ll_confirm_up_proccess;
      LinearLayout llConfirmUpProccess = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmUpProccess == null) {
        break missingId;
      }

      id = R.id.ll_dialog1_panel;
      LinearLayout llDialog1Panel = ViewBindings.findChildViewById(rootView, id);
      if (llDialog1Panel == null) {
        break missingId;
      }

      id = R.id.ll_dialog2_panel;
      LinearLayout llDialog2Panel = ViewBindings.findChildViewById(rootView, id);
      if (llDialog2Panel == null) {
        break missingId;
      }

      id = R.id.ll_dialog3_panel;
      LinearLayout llDialog3Panel = ViewBindings.findChildViewById(rootView, id);
      if (llDialog3Panel == null) {
        break missingId;
      }

      id = R.id.ll_next_proccess;
      TextView llNextProccess = ViewBindings.findChildViewById(rootView, id);
      if (llNextProccess == null) {
        break missingId;
      }

      id = R.id.ll_up_proccess;
      LinearLayout llUpProccess = ViewBindings.findChildViewById(rootView, id);
      if (llUpProccess == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.totalRewardCoin;
      TextView totalRewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (totalRewardCoin == null) {
        break missingId;
      }

      id = R.id.tvCostCash;
      TextView tvCostCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCash == null) {
        break missingId;
      }

      id = R.id.tv_dialog1_cancel;
      TextView tvDialog1Cancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialog1Cancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog1_winthdraw_now;
      TextView tvDialog1WinthdrawNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDialog1WinthdrawNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // every child lookup succeeded.
      return new DialogTCashoutBinding((RelativeLayout) rootView, etAccount, etConfirmAccount,
          etConfirmFullname, etFullname, llConfirmNextProccess, llConfirmUpProccess, llDialog1Panel,
          llDialog2Panel, llDialog3Panel, llNextProccess, llUpProccess, progress, recyclerview,
          tips1, tips2, totalRewardCoin, tvCostCash, tvDialog1Cancel, tvDialog1WinthdrawNow);
    }
    // getResourceName turns the numeric id into its full name, e.g.
    // com.garrilio.accumulate:id/et_account; it throws Resources.NotFoundException instead if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
