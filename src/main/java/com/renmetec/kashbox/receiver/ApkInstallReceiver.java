/*
 * On each broadcast, checks every offer in the shared pending-download list against installed
 * packages. For each installed offer it records ids, posts a refresh event, saves the install,
 * sends one to three reporting requests through buryingPoint and writes analytics events. It then
 * drops the installed offers from the list and saves the list back. buryingPoint subscribes on the
 * io scheduler and observes on the main thread, keeping each subscription in a CompositeDisposable
 * created on first use.
 */
package com.renmetec.kashbox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.garrilio.accumulate.util.CashOutUtil;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.retrofit.RetrofitManager;
import com.renmetec.kashbox.utils.FirebasePoint;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.InitTenJinSDK;
import com.renmetec.kashbox.utils.MParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ApkInstallReceiver extends BroadcastReceiver {

    private static final String TAG = "ApkInstallReceiver";

    private CompositeDisposable mDisposable;

    @Override
    public void onReceive(Context context, Intent intent) {
        List<OfferData.OfferInfo> installs = new ArrayList<>();
        // When the in-memory list is empty it is reloaded from storage, so offers saved earlier
        // are still checked after a process restart.
        if (GlobalParams.downloadOffers.isEmpty())
            GlobalParams.downloadOffers = GlobalParams.getInstance().obtainOfferDownload();
        // Installed offers are collected in installs rather than removed here, because removing
        // from a list while a for-each loop walks it throws ConcurrentModificationException.
        for (OfferData.OfferInfo data : GlobalParams.downloadOffers) {
            // The intent's action and package are never read, so any broadcast rechecks the whole
            // list and only offers whose package is now installed go on.
            if (AppUtils.isAppInstalled(data.getPna())) {
                installs.add(data);

                if(data.getBxd().equals(GlobalParams.appNext)){
                    // The first matching id is stored as it is and later ones are appended after a
                    // comma, so "a" followed by "b" gives "a,b".
                    if (TextUtils.isEmpty(GlobalParams.getInstance().obtainAppNextDistinguish()))
                        GlobalParams.getInstance().saveAppNextDistinguish(data.getJqdc());
                    else {
                        // Ids are kept as one comma-joined string and compared whole, so with
                        // "ab,cd" stored, "b" is still added.
                        if (!Arrays.asList(GlobalParams.getInstance().obtainAppNextDistinguish().split(",")).contains(data.getJqdc())) {
                            GlobalParams.getInstance().saveAppNextDistinguish(GlobalParams.getInstance().obtainAppNextDistinguish() + "," + data.getJqdc());
                        }
                    }
                }

                //广播刷新首页推荐offer界面
                EventBus.getDefault().post(GlobalParams.EVENTBUS_REFRESH_OFFER);
                IdiomaticUtil.saveInstallOffer(context, data);

                //安装提交后台进行校验
                buryingPoint(new MParams()
                        .add("jc", "install_offer")
                        .add("ca", data.getPna())
                        .add("cb", data.getKed())
                        .add("cc", data.getBxd())
                        .add("cd", data.getJqdc())
                        .getRequestBody());

                // The install count and the extra request depend on whether the flag is set at the
                // moment this offer is processed.
                if (GlobalParams.getInstance().obtainToBeActivated()) {
                    CashOutUtil.INSTANCE.saveActiveInstallNum();
                    buryingPoint(new MParams()
                            .add("jc", "install_inactive")
                            .add("ca", data.getPna())
                            .add("cb", data.getKed())
                            .add("cc", data.getBxd())
                            .add("cd", data.getJqdc())
                            .getRequestBody());
                }

                if (GlobalParams.getInstance().obtainPayoutQueue())
                    buryingPoint(new MParams()
                            .add("jc", "install_queue")
                            .add("ca", data.getPna())
                            .add("cb", data.getKed())
                            .add("cc", data.getBxd())
                            .add("cd", data.getJqdc())
                            .getRequestBody());

                Bundle bundle = new Bundle();
                bundle.putString("ca", data.getPna());
                bundle.putString("cb", data.getKed());
                // The bundle reuses the keys ca to cd, but cc holds getGtol and cd holds getBxd,
                // unlike the request fields.
                bundle.putString("cc", data.getGtol());
                bundle.putString("cd", data.getBxd());
                FirebasePoint.getInstance().writeFirebasePoint("install_offer", bundle);
                // The single "install" key makes this event fire only while the stored flag is
                // unset, so after the first recorded install it is skipped for every later offer.
                if (!GlobalParams.getInstance().obtainTenJinClick("install")) {
                    GlobalParams.getInstance().saveTenJinClick("install");
                    InitTenJinSDK.getInstance().eventWithName("install_offer");
                }
            }
        }
        // removeAll matches by the offers' equals. Installed offers leave the list so a later
        // broadcast does not report them again, and the shortened list is then persisted.
        GlobalParams.downloadOffers.removeAll(installs);
        GlobalParams.getInstance().saveOfferDownload(GlobalParams.downloadOffers);
    }

    /**
     * The result and any error are only logged, and nothing is returned to onReceive, so a failed
     * request does not stop the offer being removed.
     */
    public void buryingPoint(RequestBody requestBody) {
        addDisposable(RetrofitManager.getInstance().yjddl(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.d(TAG, result.getKol());
                }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage()))));
    }

    /**
     * Created on first use, it holds every request subscription made by this receiver instance.
     */
    public void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }
}
