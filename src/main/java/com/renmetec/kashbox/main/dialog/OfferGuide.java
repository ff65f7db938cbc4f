/*
 * Full-screen, non-cancelable dialog that previews one offer (banner, icon, name and coin total)
 * and acts on a single tap of its item. The tap reports the click to the analytics helpers and
 * marks the first click for the TenJin event. It then opens DownloadActivity for an offer that
 * hasInstallOffer accepts; otherwise it fires the source-specific requests and opens the task
 * detail. Finally, the dialog dismisses itself.
 */
package com.renmetec.kashbox.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.garrilio.accumulate.R;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.DownloadActivity;
import com.renmetec.kashbox.utils.ExternalBack;
import com.renmetec.kashbox.utils.FirebasePoint;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.ImageLoader;
import com.renmetec.kashbox.utils.InitTenJinSDK;
import com.renmetec.kashbox.utils.MParams;

public class OfferGuide extends Dialog {

  private final Context mContext;

  private final OfferData.OfferInfo mOfferInfo;

  public OfferGuide(@NonNull Context context, OfferData.OfferInfo offerInfo) {
    super(context);

    mContext = context;
    mOfferInfo = offerInfo;
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Set in onStart so the back key cannot close the guide, which leaves the item tap as the way
    // out.
    setCancelable(false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_offer_guide);
    initView();
  }

  private void initView() {
    // Uses the same view event name as RealGuide.
    IdiomaticUtil.buryingPoint(new MParams().add("jc", "view_guide1").getRequestBody());
    ImageView ivBanner = findViewById(R.id.offer_guide_banner);
    ImageView ivIcon = findViewById(R.id.offer_guide_icon);
    TextView tvName = findViewById(R.id.offer_guide_name);
    TextView tvCoin = findViewById(R.id.offer_guide_coin);
    LinearLayout clItem = findViewById(R.id.ll_guide_item);

    ImageLoader.loadCornerImage(mContext, mOfferInfo.getRca(), ivBanner);
    ImageLoader.loadCircleImage(mContext, mOfferInfo.getLogo(), ivIcon);
    tvName.setText(mOfferInfo.getAname());
    tvCoin.setText(String.format("+%s", mOfferInfo.getGtol()));

    clItem.setOnClickListener(v -> {
      // The server report and the Firebase bundle below carry the same four offer values under the
      // keys ca to cd.
      IdiomaticUtil.buryingPoint(new MParams().add("jc", "click_offer").add("ca", mOfferInfo.getPna()).add("cb", mOfferInfo.getKed()).add("cc", mOfferInfo.getBxd()).add("cd", mOfferInfo.getJqdc()).getRequestBody());

      Bundle bundle = new Bundle();
      bundle.putString("ca", mOfferInfo.getPna());
      bundle.putString("cb", mOfferInfo.getKed());
      bundle.putString("cc", mOfferInfo.getBxd());
      bundle.putString("cd", mOfferInfo.getJqdc());

      FirebasePoint.getInstance().writeFirebasePoint("click_offer", bundle);
      // The saved "click" flag means this TenJin event fires at most once while the flag stays
      // stored, not once per tap.
      if (!GlobalParams.getInstance().obtainTenJinClick("click")) {
        GlobalParams.getInstance().saveTenJinClick("click");
        InitTenJinSDK.getInstance().eventWithName("click_offer");
      }

      // hasInstallOffer chooses between the download screen, which receives the whole offer as an
      // extra, and the request plus task-detail path.
      if (ExternalBack.hasInstallOffer(mOfferInfo.getPna())) {
        Intent intent = new Intent(mContext, DownloadActivity.class);
        intent.putExtra("offer", mOfferInfo);
        mContext.startActivity(intent);
      } else {
        // Requests are sent only when ggds is non-null and bxd matches appNext or biGo. Any other
        // source goes straight to the task detail.
        if (mOfferInfo.getBxd().equals(GlobalParams.appNext) && mOfferInfo.getGgds() != null) {
          IdiomaticUtil.addRandomRequest(mOfferInfo);
        } else if (mOfferInfo.getBxd().equals(GlobalParams.biGo) && mOfferInfo.getGgds() != null) {
          // ggds is flattened to a comma-separated string, and its first two entries are requested
          // with argument 2. For example, a value joined as "a,b" sends one request to a and one
          // to b.
          String htmlUrls = IdiomaticUtil.splitArrayStr(mOfferInfo.getGgds());
          String[] httpString = htmlUrls.split(",");
          IdiomaticUtil.appNextRequest(httpString[0], 2, mOfferInfo);
          IdiomaticUtil.appNextRequest(httpString[1], 2, mOfferInfo);
        }
        IdiomaticUtil.startTaskDetail(mContext, mOfferInfo);
      }

      // Runs on both branches, after the next screen has been started.
      dismiss();
    });
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void show() {
    super.show();

    // Params are set after super.show: screen width, full height, top-anchored and a transparent
    // background, so the layout covers the screen.
    if (getWindow() != null) {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

      lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), R.color.alpha_0));
    }
  }
}
