/*
 * Binds the dialog_recommend layout to typed fields: a close image, an icon, gold, name and play
 * labels, and a RecyclerView under a LinearLayout root. Both inflate overloads inflate the layout
 * and delegate to bind. bind looks up six child ids in order and constructs the binding only if
 * every one is found; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilio.accumulate.R;

public final class DialogRecommendBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendClose;

  @NonNull
  public final TextView recommendGold;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final TextView recommendPlay;

  /**
   * Only the view reference is bound; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  private DialogRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendClose, @NonNull TextView recommendGold,
      @NonNull ImageView recommendIcon, @NonNull TextView recommendName,
      @NonNull TextView recommendPlay, @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.recommendClose = recommendClose;
    this.recommendGold = recommendGold;
    this.recommendIcon = recommendIcon;
    this.recommendName = recommendName;
    this.recommendPlay = recommendPlay;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation, and the addView below attaches the
    // root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id naming that lookup. For example, if recommend_close
    // and recommend_gold are found but recommend_icon is not, the exception names recommend_icon.
    missingId: {
      id = R.id.recommend_close;
      ImageView recommendClose = ViewBindings.findChildViewById(rootView, id);
      if (recommendClose == null) {
        break missingId;
      }

      id = R.id.recommend_gold;
      TextView recommendGold = ViewBindings.findChildViewById(rootView, id);
      if (recommendGold == null) {
        break missingId;
      }

      id = R.id.recommend_icon;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      TextView recommendName = ViewBindings.findChildViewById(rootView, id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.recommend_play;
      TextView recommendPlay = ViewBindings.findChildViewById(rootView, id);
      if (recommendPlay == null) {
        break missingId;
      }

      // This is the last lookup, so a missing rv_recommend is reported only after the five earlier
      // views were found.
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a non-LinearLayout root with all
      // children present fails with ClassCastException instead of the missing-id message.
      return new DialogRecommendBinding((LinearLayout) rootView, recommendClose, recommendGold,
          recommendIcon, recommendName, recommendPlay, rvRecommend);
    }
    // Converts the saved int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
