/*
 * Bottom-anchored dialog layered over a DetailsDialog that shows an offer reward's coin amount,
 * name and total time next to an empty progress bar. Closing it by tapping the item or touching
 * outside also dismisses the underlying DetailsDialog and switches MainActivity to page 2.
 */
package com.renmetec.kashbox.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilio.accumulate.R;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.discover.dialog.DetailsDialog;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.MParams;

public class DetailsGuide extends Dialog {

  /**
   * Supplies the coin (jb), name (mssm) and total time (sti) texts.
   */
  private final OfferData.OfferReward mOfferReward;

  /**
   * Dismissed together with this guide, so it must be non-null when dismiss runs.
   */
  private final DetailsDialog mDialog;

  public DetailsGuide(@NonNull Context context, OfferData.OfferReward offerReward, DetailsDialog dialog) {
    super(context);

    mOfferReward = offerReward;
    mDialog = dialog;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_details_guide);
    setCanceledOnTouchOutside(true);
    initView();
  }

  private void initView() {
    // Reports the view event as soon as the content is built, before any tap.
    IdiomaticUtil.buryingPoint(new MParams().add("jc", "KB_view_guide2").getRequestBody());

    TextView tvCoin = findViewById(R.id.details_guide_coin);
    TextView tvName = findViewById(R.id.details_guide_name);

    TextView guideTotalTime = findViewById(R.id.guide_total_time);

    ProgressBar progressBar = findViewById(R.id.details_guide_progress);
    LinearLayout clItem = findViewById(R.id.details_guide_item);

    tvCoin.setText(String.format("+%s", mOfferReward.getJb()));
    tvName.setText(mOfferReward.getMssm());
    // Shown as "/value" after the time counter, while the progress bar is fixed at 0.
    guideTotalTime.setText(String.format("/%s", mOfferReward.getSti()));
    progressBar.setProgress(0);

    clItem.setOnClickListener(v -> {
      dismiss();
    });
  }

  @Override
  public void dismiss() {
    // Every close reaches this override, including a touch outside, because cancel calls dismiss.
    // The parent dialog dismissal and the page switch therefore follow every way out.
    super.dismiss();

    mDialog.dismiss();

    // Requires MainActivity.getInstance() to return a live instance at this point.
    MainActivity.getInstance().setCurrentPage(2);
  }

  @Override
  public void show() {
    super.show();

    // Window params are set after super.show to make the dialog full screen width, content height,
    // bottom-anchored and transparent-backed.
    if (getWindow() != null) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

      lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
    }
  }
}
