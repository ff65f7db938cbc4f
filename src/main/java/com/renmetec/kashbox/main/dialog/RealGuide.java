/*
 * Tutorial dialog that shows install progress as 0 of a required count and the reward with a
 * country-specific currency prefix. It then walks through three taps: a second tip, a gesture
 * animation, and close. The last tap switches MainActivity to page 0 and saves the new-box-guide
 * flag, and every dismissal posts the start-box-animation event over EventBus.
 */
package com.renmetec.kashbox.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.MParams;

import org.greenrobot.eventbus.EventBus;

public class RealGuide extends Dialog {

  private final Context mContext;
  /**
   * Number of apps the task needs; it is shown as the target in both progress texts.
   */
  private final int mNeedCount;
  private final int mRewardCoin;
  /**
   * Tap counter starting at 1 and incremented after every tap, so taps past the third match no
   * case and do nothing.
   */
  private int pageNumber = 1;

  public RealGuide(@NonNull Context context, int needCount, int rewardCoin) {
    super(context);

    mContext = context;
    mNeedCount = needCount;
    mRewardCoin = rewardCoin;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_real_guide);
    initView();
  }

  private void initView() {
    IdiomaticUtil.buryingPoint(new MParams().add("jc", "view_guide1").getRequestBody());
    ConstraintLayout clReal = findViewById(R.id.cl_real);
    TextView tvInstall = findViewById(R.id.real_install);
    TextView tvCondition = findViewById(R.id.real_condition);
    TextView tvGet = findViewById(R.id.real_get);
    TextView taskGoldTv = findViewById(R.id.real_task_gold);
    TextView tvTips = findViewById(R.id.real_guide_tips);
    LottieAnimationView lavGesture = findViewById(R.id.lav_gesture);

    // Progress starts at 0 of mNeedCount; for example, needCount 3 gives play_apps formatted with
    // 0 and 3.
    tvCondition.setText(String.format(mContext.getString(R.string.play_apps), 0, mNeedCount));
    tvInstall.setText(String.format(mContext.getString(R.string.install), 0, mNeedCount));

    // Example: rewardCoin 20, with a country matching none of the three constants, shows up_get
    // formatted with "$20" in both reward views.
    if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.BaXi)) {
      tvGet.setText(String.format(mContext.getString(R.string.br_up_get), "R$" + String.valueOf(mRewardCoin)));
      taskGoldTv.setText(String.format(mContext.getString(R.string.br_up_get), "R$" + String.valueOf(mRewardCoin)));
    } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi)) {
      tvGet.setText(String.format(mContext.getString(R.string.ru_up_get), "\u20BD" + String.valueOf(mRewardCoin)));
      taskGoldTv.setText(String.format(mContext.getString(R.string.ru_up_get), "\u20BD" + String.valueOf(mRewardCoin)));
    } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.YinNi)) {
      tvGet.setText(String.format(mContext.getString(R.string.up_get), "Rp" + String.valueOf(mRewardCoin)));
      taskGoldTv.setText(String.format(mContext.getString(R.string.up_get), "Rp" + String.valueOf(mRewardCoin)));
    } else {
      tvGet.setText(String.format(mContext.getString(R.string.up_get), "$" + String.valueOf(mRewardCoin)));
      taskGoldTv.setText(String.format(mContext.getString(R.string.up_get), "$" + String.valueOf(mRewardCoin)));
    }

    // Each tap advances the guide: second tip, then gesture animation, then close
    clReal.setOnClickListener(v -> {
      switch (pageNumber) {
        case 1: {
          tvTips.setText(mContext.getString(R.string.new_guide2));
        }
        break;
        case 2: {
          tvTips.setVisibility(View.GONE);
          lavGesture.setVisibility(View.VISIBLE);
          lavGesture.playAnimation();
        }
        break;
        case 3: {
          // Dismiss runs first, so the start-box-animation event is posted before the page switch
          // and the flag save.
          dismiss();

          MainActivity.getInstance().setCurrentPage(0);
          // Reached only on the third tap. Closing the dialog with the back key, which Dialog
          // allows by default, still posts the event but skips this save and the page switch.
          GlobalParams.getInstance().saveNewBoxGuideFirst();
        }
        break;
      }
      pageNumber++;
    });
  }

  @Override
  public void dismiss() {
    super.dismiss();

    // Posted on every dismissal, whichever path closed the dialog.
    EventBus.getDefault().post(GlobalParams.EVENTBUS_START_BOX_ANIMA);
  }

  @Override
  public void show() {
    super.show();

    // Params are set after super.show for full screen width and height, top anchoring and a
    // transparent background.
    if (getWindow() != null) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

      lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
    }
  }
}
