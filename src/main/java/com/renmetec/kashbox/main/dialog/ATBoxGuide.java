/*
 * Full-screen activity that shows a box reward: it formats the "gold" intent extra into a caption,
 * scales the caption in, plays one of two Lottie views, then fades out and finishes either on a
 * tap or after 3 seconds. Both exit paths go through viewAlpha, which posts a gold-show event over
 * EventBus before closing. onDestroy clears the shared GlobalParams.showBoxAnima flag.
 */
package com.renmetec.kashbox.main.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.LayoutBoxGuideBinding;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.utils.IdiomaticUtil;

import org.greenrobot.eventbus.EventBus;

public class ATBoxGuide extends AppCompatActivity {

  private LayoutBoxGuideBinding mGuideBinding;

  /**
   * Set by a tap so that the 3-second auto-close skips viewAlpha. Together with the listener
   * removal in viewAlpha, this keeps the fade and the event to a single run.
   */
  private boolean isClick = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mGuideBinding = LayoutBoxGuideBinding.inflate(getLayoutInflater());
    setContentView(mGuideBinding.getRoot());
    IdiomaticUtil.fullWindow(this);

    initView();
  }

  @Override
  public void finish() {
    super.finish();
    // Applied after super.finish so the exit uses the dialog_enter/dialog_exit pair instead of the
    // default activity transition.
    overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
  }

  @Override
  protected void onResume() {
    super.onResume();
    overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // A static flag shared across the app; it is cleared however this screen ends, including by
    // the back key, and not only after the fade.
    GlobalParams.showBoxAnima = false;
  }

  private void initView() {
    // Both Lottie views start hidden so that exactly one is made visible by the locale check
    // below.
    mGuideBinding.ptLottie.setVisibility(View.GONE);
    mGuideBinding.normalLottie.setVisibility(View.GONE);

    // A missing extra yields null, which String.format renders as the text "null" inside the
    // caption.
    String gold = getIntent().getStringExtra("gold");

    // Example: with the withdrawal-method flag set, a country matching none of the three constants
    // and gold "50", the caption is up_get formatted with "$50". With the flag unset, the caption
    // is just "+50".
    if (GlobalParams.getInstance().obtainWithdrawalMethod()) {
      if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.BaXi)) {
        mGuideBinding.boxGold.setText(String.format(getString(R.string.br_up_get), "R$" + gold));
      } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi)) {
        mGuideBinding.boxGold.setText(String.format(getString(R.string.ru_up_get), "\u20BD" + gold));
      } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.YinNi)) {
        mGuideBinding.boxGold.setText(String.format(getString(R.string.up_get), "Rp" + gold));
      } else {
        mGuideBinding.boxGold.setText(String.format(getString(R.string.up_get), "$" + gold));
      }
    } else {
      mGuideBinding.boxGold.setText(String.format("+%s", gold));
    }

    // Picks the animation by the device locale's country code, which is independent of the
    // obtainCountry value used for the caption.
    if (getResources().getConfiguration().locale.getCountry().equals("BR")) {
      mGuideBinding.ptLottie.setVisibility(View.VISIBLE);
      mGuideBinding.ptLottie.playAnimation();
    } else {
      mGuideBinding.normalLottie.setVisibility(View.VISIBLE);
      mGuideBinding.normalLottie.playAnimation();
    }

    mGuideBinding.viewBack.setOnClickListener(v -> {
      isClick = true;
      viewAlpha();
    });

    AnimationSet animation = new AnimationSet(true);
    // Grows the caption from 10% to full size around its own centre over 1.5 s.
    ScaleAnimation animator = new ScaleAnimation(0.1f, 1, 0.1f, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    animator.setDuration(1500);
    animation.addAnimation(animator);
    mGuideBinding.boxGold.startAnimation(animation);

    // Auto-close: after 3 s the fade runs unless a tap has already started it.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isClick) {
          viewAlpha();
        }
      }
    }, 3000);
  }

  private void viewAlpha() {
    // Removing the listener first means a tap during the fade cannot post the event or schedule
    // finish a second time.
    mGuideBinding.viewBack.setOnClickListener(null);

    EventBus.getDefault().post(GlobalParams.EVENTBUS_TASK_GOLD_SHOW);

    AnimationSet animation = new AnimationSet(true);
    AlphaAnimation anima = new AlphaAnimation(1.0f, 0.0f);
    anima.setDuration(1500);
    animation.addAnimation(anima);
    mGuideBinding.viewBack.startAnimation(animation);

    // finish runs 1 s after the fade starts, while the 1.5 s fade is still in progress.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        finish();
      }
    }, 1000);
  }
}
