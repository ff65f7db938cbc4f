/*
 * Hosts the three-tab home screen and keeps the shared offer state in GlobalParams current. When
 * usage access is missing, setup first waits for a permission dialog. It then builds the pager and
 * loads two cached lists from files: installed offers, pruned to those still on the device, and
 * the packages of opened offers. Loading the opened list starts a five-second poll that moves
 * installed but unopened offers into a queue. Whenever no other overlay flag is set, the poll
 * shows a success dialog over whatever activity is on top. A static instance lets other screens
 * reach this one, for example to pause and restart that poll, and push or redeem intents are
 * handled on both create and new intent.
 */
package com.renmetec.kashbox.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.ActivityMainBinding;
import com.garrilio.accumulate.path.ApiHelper;
import com.garrilio.accumulate.util.CashOutUtil;
import com.garrilio.accumulate.util.MethodUtil;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.CommonCallback;
import com.renmetec.kashbox.common.GeneralApplication;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.common.foreground.ActivityManager;
import com.renmetec.kashbox.discover.fragment.DiscoverFragment;
import com.renmetec.kashbox.main.adapter.NavigationAdapter;
import com.renmetec.kashbox.main.dialog.AuthorizeDialog;
import com.renmetec.kashbox.main.dialog.SuccessfulDialog;
import com.renmetec.kashbox.main.dialog.ViolationDialog;
import com.renmetec.kashbox.progress.fragment.ProgressFragment;
import com.renmetec.kashbox.receiver.ScreeOnBroadcastReceiver;
import com.renmetec.kashbox.reward.fragment.RewardFragment;
import com.renmetec.kashbox.utils.DeviceInfoClient;
import com.renmetec.kashbox.utils.Enumerate;
import com.renmetec.kashbox.utils.ExternalBack;
import com.renmetec.kashbox.utils.FileUtil;
import com.renmetec.kashbox.utils.FirebasePoint;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.InitTenJinSDK;
import com.renmetec.kashbox.utils.MParams;
import com.renmetec.kashbox.utils.NotificationUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    /**
     * Set in onCreate and read through getInstance by other screens; it holds the most recently
     * created instance.
     */
    private static MainActivity INSTANCE;
    ActivityMainBinding mMainBinding;

    /**
     * Collects the two file loads from obtainData, and is disposed and dropped in onDestroy.
     */
    private CompositeDisposable mMainDisposable;
    /**
     * The single handle on the dialog poll, which sucDisposable clears so other screens can pause
     * it.
     */
    private Disposable mSucDisposable;
    public SuccessfulDialog mSuccessfulDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate while the binding is still null, so only the push handling
        // takes effect here.
        taskToBack(getIntent());
        super.onCreate(savedInstanceState);

        mMainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = mMainBinding.getRoot();
        setContentView(view);

        IdiomaticUtil.fullWindow(MainActivity.this);
        INSTANCE = this;

        showAuthorize();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        taskToBack(intent);
    }

    private void showAuthorize() {
        // Without usage access the dialog comes first, and page setup waits for its callback,
        // which also records that the dialog was shown. With access, setup runs at once.
        if (!XXPermissions.isGranted(MainActivity.this, GlobalParams.PACKAGE_USAGE_STATS)) {
            new AuthorizeDialog(MainActivity.this, null, new CommonCallback<Boolean>() {
                @Override
                public void onNext(Boolean hasPermission) {
                    initView();
                    GlobalParams.getInstance().saveMainAuthorizeShow();
                }
            }).show();
        } else {
            initView();
        }
    }

    private void initView() {
        // These tab indexes match the fragment order set in setupViewPager.
        mMainBinding.rlDiscover.setOnClickListener(view -> mMainBinding.viewpager.setCurrentItem(0, false));
        mMainBinding.rlProgress.setOnClickListener(view -> mMainBinding.viewpager.setCurrentItem(1, false));
        mMainBinding.rlReward.setOnClickListener(view -> mMainBinding.viewpager.setCurrentItem(2, false));

        setupViewPager(mMainBinding.viewpager);
        // Every page change, from a tap or a swipe, recolors the bottom bar.
        mMainBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                initNavigationItem(position);
            }
        });
        mMainBinding.viewpager.setCurrentItem(0, false);

        obtainData();
    }

    /*处理任务提醒*/
    private void taskToBack(Intent intent) {
        //消息拉起任务提取
        String source = intent.getStringExtra(Enumerate.SOURCE);
        // Only a source equal to the secondary-source constant counts as opened from a push
        // message. It is logged and the notification is closed.
        if (!TextUtils.isEmpty(source) && source.equals(Enumerate.SECONDARY_SOURCE)) {
            Bundle bundle = new Bundle();
            ApiHelper.INSTANCE.logEvent("click_fireb_push", bundle);
            NotificationUtil.closeNotification();
        }

        // A redeem intent with the go_checkout action switches to tab 2 once the view exists.
        if (intent.getStringExtra("redeem_action") != null &&
                intent.getStringExtra("redeem_action").equals("go_checkout")) {

            //onCreate 中调用时界面尚未创建
            if (mMainBinding != null && mMainBinding.viewpager != null) {
                mMainBinding.viewpager.setCurrentItem(2);
            }
        }
    }

    /**
     * Returns null until the first onCreate, and callers such as the download page check for that.
     */
    public static MainActivity getInstance() {
        return INSTANCE;
    }

    /**
     * Recomputes two payout flags by matching the server's cash items to the stored ones by tid. A
     * match with stored status 1, 2 or 3 sets the inactive flag when fewer offers are installed
     * than its kk count, and sets the queue flag otherwise. Example: kk "3" with two installed
     * apps gives inactive; with three it gives queued.
     */
    public void updatePayoutInactiveAndQueue(List<Configure.CashInfo> cashInfos) {
        if (cashInfos != null && cashInfos.size() > 0) {
            List<Configure.CashInfo> storedCashInfos = CashOutUtil.INSTANCE.getCashInfos();

            // Flags only go from false to true inside the loops, so one matching item is enough to
            // set them. With no stored items, both are saved as false.
            boolean isPayoutInactive = false;
            boolean isPayoutQueue = false;
            //更新兑现激活项
            if (!storedCashInfos.isEmpty()) {
                for (Configure.CashInfo item : cashInfos) {
                    for (Configure.CashInfo storedItem : storedCashInfos) {
                        if (item.getTid().equals(storedItem.getTid())) {
                            // The stored status is written back under the same id for every
                            // matched item.
                            CashOutUtil.INSTANCE.saveCashoutStatusById(this, item.getTid(), storedItem.getSt());

                            // Both values go through Integer.parseInt, so a non-numeric status or
                            // kk throws NumberFormatException out of this method.
                            int status = Integer.parseInt(storedItem.getSt());
                            int needInstalledNumber = Integer.parseInt(item.getKk());

                            if (status == 1 || status == 2 || status == 3) {
                                if (GlobalParams.getInstance().getInstalledApps().size() < needInstalledNumber) {
                                    isPayoutInactive = true;
                                }
                            }

                            if (status == 1 || status == 2 || status == 3) {
                                if (GlobalParams.getInstance().getInstalledApps().size() >= needInstalledNumber) {
                                    isPayoutQueue = true;
                                }
                            }
                        }
                    }
                }
            }
            //是否需要刷新兑现入口的状态
            GlobalParams.getInstance().saveToBeActivated(isPayoutInactive);
            //是否需要去队列兑现页面
            GlobalParams.getInstance().savePayoutQueue(isPayoutQueue);
        }

        // Runs even when cashInfos is null or empty, in which case the saved flags are left
        // unchanged.
        ApiHelper.INSTANCE.txList(MainActivity.this);//更新兑现页面
    }

    /**
     * Both cached lists are read on the io scheduler and applied on the main thread. The two loads
     * run independently, so either may finish first.
     */
    private void obtainData() {
        //从缓存文件中读取已经安装和打开的offer 并清除卸载的offer
        addDisposable(
                Observable.just("")
                        .map(s -> {
                            String object = (String) FileUtil.getObject(MainActivity.this, FileUtil.installedOffer);
                            // A missing file yields an empty list rather than null, so the filter
                            // below always has a list to walk.
                            return (object == null) ? new ArrayList<OfferData.OfferInfo>() :
                                    GsonUtils.fromJson(object, new TypeToken<List<OfferData.OfferInfo>>() {
                                    }.getType());
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            List<OfferData.OfferInfo> installedApps = new ArrayList<>();
                            for (OfferData.OfferInfo bean : list) {
                                if (AppUtils.isAppInstalled(bean.getPna())) {
                                    installedApps.add(bean);
                                }
                            }
                            // Replaces the shared list with only the offers whose package is still
                            // installed, then writes that pruned list back, so uninstalled offers
                            // drop out of the cache.
                            GlobalParams.installedApps = installedApps;
                            FileUtil.saveObject(MainActivity.this, FileUtil.installedOffer, GsonUtils.toJson(GlobalParams.getInstance().getInstalledApps()));
                        }, throwable -> {
                            Log.e(TAG, String.valueOf(throwable.getMessage()));
                        })
        );

        addDisposable(
                Observable.just("")
                        .map(s -> {
                            String object = (String) FileUtil.getObject(MainActivity.this, FileUtil.openedOffers);
                            return (object == null) ? new ArrayList<String>() :
                                    GsonUtils.fromJson(object, new TypeToken<List<String>>() {
                                    }.getType());
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(openedOffers -> {
                            GlobalParams.openedOffers = openedOffers;
                            // The success-dialog poll starts only after this list is loaded,
                            // because moveOpenOffer checks offers against it.
                            openSucOfferDialog();
                        }, throwable -> {
                            Log.e(TAG, String.valueOf(throwable.getMessage()));
                        })
        );

        MParams mBury = new MParams();
        mBury.add("jc", "view_home");
        IdiomaticUtil.buryingPoint(mBury.getRequestBody());
        FirebasePoint.getInstance().writeFirebasePoint("view_home");

        // Once the saved next-midnight time has passed, the threshold moves on and the SDK
        // connects, so this branch succeeds at most once a day. On an emulator or VPN nothing runs
        // and the old threshold stays. Before the threshold, the ad network is fetched instead.
        if (System.currentTimeMillis() > GlobalParams.getInstance().obtainTomorrowZeroMillis()) {
            if (!DeviceUtils.isEmulator() && !DeviceInfoClient.currentDeviceInVPN()) {
                //第二天时间设置 第二天打开重新调用
                GlobalParams.getInstance().saveTomorrowZeroMillis(IdiomaticUtil.getTomorrowZeroMillis());
                InitTenJinSDK.getInstance().connect();
                InitTenJinSDK.obtainTenJinMsg(InitTenJinSDK.getInstance());
            }
        } else {
            IdiomaticUtil.obtainAdNetwork();
        }
    }

    private void setupViewPager(ViewPager2 viewPager) {
        // This order fixes indexes 0, 1 and 2 as used by the tab listeners, setCurrentPage and
        // setNavigationSelect.
        NavigationAdapter adapter = new NavigationAdapter(this);
        adapter.addFragment(new DiscoverFragment());
        adapter.addFragment(new ProgressFragment());
        adapter.addFragment(new RewardFragment());
        viewPager.setAdapter(adapter);
    }

    private void setNavigationSelect(int index) {
        // Indexes outside 0 to 2 match no case and leave every tab in its normal look.
        switch (index) {
            case 0:
                mMainBinding.discoverIcon.setImageResource(R.mipmap.discover_select);
                mMainBinding.discoverText.setTextColor(Color.parseColor("#576CFF"));
                break;
            case 1:
                mMainBinding.progressIcon.setImageResource(R.mipmap.progress_select);
                mMainBinding.progressText.setTextColor(Color.parseColor("#576CFF"));
                break;
            case 2:
                mMainBinding.rewardIcon.setImageResource(R.mipmap.reward_select);
                mMainBinding.rewardText.setTextColor(Color.parseColor("#576CFF"));
                break;
        }
    }

    private void initNavigationItem(int index) {
        // All three tabs are reset to their normal icon and color first, so only the chosen one
        // ends up highlighted.
        mMainBinding.discoverIcon.setImageResource(R.mipmap.discover_normal);
        mMainBinding.discoverText.setTextColor(Color.parseColor("#93989D"));

        mMainBinding.progressIcon.setImageResource(R.mipmap.progress_normal);
        mMainBinding.progressText.setTextColor(Color.parseColor("#93989D"));

        mMainBinding.rewardIcon.setImageResource(R.mipmap.reward_normal);
        mMainBinding.rewardText.setTextColor(Color.parseColor("#93989D"));

        setNavigationSelect(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any file load still running, so it cannot write GlobalParams or files after the
        // screen is gone.
        if (mMainDisposable != null) {
            mMainDisposable.dispose();
            mMainDisposable = null;
        }
        // Also stops the dialog poll.
        sucDisposable();
    }

    /**
     * Lets other screens switch tabs without animation; valid pages are 0 to 2.
     */
    public void setCurrentPage(int page) {
        mMainBinding.viewpager.setCurrentItem(page, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新提现账户
        MethodUtil.INSTANCE.setCurAcList(MethodUtil.INSTANCE.getAccountsByCode());
        //刷新兑现的数据
        EventBus.getDefault().post(GlobalParams.EVENTBUS_MAIN_RESUME);

        GlobalParams.getInstance().saveStartFirst();

        mainReport();

        // The violation dialog shows when the emulator setting is "2" on an emulator, or else when
        // the vpn setting is "2" while a VPN is active. showViolation records that it was shown.
        if (GlobalParams.emulator.equals("2") && DeviceUtils.isEmulator()) {
            new ViolationDialog(MainActivity.this).show();
            GlobalParams.showViolation = true;
        } else if (GlobalParams.vpn.equals("2") && DeviceInfoClient.currentDeviceInVPN()) {
            new ViolationDialog(MainActivity.this).show();
            GlobalParams.showViolation = true;
        }

        //注销息屏广播接收器
        ScreeOnBroadcastReceiver.unregisterMessageQuery();
    }

    /**
     * The composite is created lazily, so adding after onDestroy dropped it starts a fresh one.
     */
    public void addDisposable(Disposable disposable) {
        if (mMainDisposable == null) {
            mMainDisposable = new CompositeDisposable();
        }
        mMainDisposable.add(disposable);
    }

    //汇总用户已安装但是未卸载的offer
    private void mainReport() {
        // Builds one JSON entry per installed offer, holding its package, id, coin and play time.
        JSONArray jsonArray = new JSONArray();
        for (OfferData.OfferInfo info : GlobalParams.getInstance().getInstalledApps()) {
            MParams params = new MParams();
            params.add("pkg", info.getPna());
            params.add("id", info.getKed());
            params.add("coin", info.getGtol());
            params.add("time", info.getPlayTime());
            jsonArray.put(params.getJson());
        }
    }

    //查询所有的已安装未打开offer并添加到已经打开缓存容器中，并写入文件
    private void moveOpenOffer() {
        // An installed offer is unopened when both play times are zero and it is not marked
        // played. It is then queued for the dialog unless its package is already opened or it is
        // already queued. Any other installed offer has its package added to the opened list.
        boolean offerOpened = false; //是否existOpened offer

        for (OfferData.OfferInfo info : GlobalParams.getInstance().getInstalledApps()) {
            if (info.getPlayTime() == 0 && info.getSystemPlayTime() == 0 && !info.isPlay()) {
                //未被打开
                if (!GlobalParams.getInstance().getOpenedOffers().contains(info.getPna()) &&
                        !GlobalParams.showInstallOffers.contains(info)) {
                    GlobalParams.showInstallOffers.add(info);
                }
            } else {
                //可能已被打开
                if (!GlobalParams.getInstance().getOpenedOffers().contains(info.getPna())) {
                    GlobalParams.openedOffers.add(info.getPna());
                    offerOpened = true;
                }
            }
        }

        // The opened list is written to file only when this pass added a package.
        if (offerOpened) {
            //save openedOffers to local.
            FileUtil.saveObject(MainActivity.this, FileUtil.openedOffers, GsonUtils.toJson(GlobalParams.getInstance().getOpenedOffers()));
        }
    }

    public void openSucOfferDialog() {
        // Ticks every five seconds on the main thread, with the first tick after five seconds.
        // Each tick refreshes the queue and, when offers are queued, asks for the app use time
        // before deciding on the dialog.
        mSucDisposable = Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    moveOpenOffer();
                    if (GlobalParams.showInstallOffers.size() > 0) {
                        // The callback rechecks the queue and every overlay flag. It also requires
                        // a current activity that is not the splash screen, with the app in the
                        // foreground.
                        IdiomaticUtil.getAppUseTime(new CommonCallback<Boolean>() {
                            @Override
                            public void onNext(Boolean hasHour) {
                                //显示安装弹窗广告
                                if (GlobalParams.showInstallOffers.size() > 0
                                        && ActivityManager.getInstance().getCurrentActivity() != null
                                        && !(ActivityManager.getInstance().getCurrentActivity() instanceof SplashActivity)
                                        && !GlobalParams.showBoxAnima
                                        && !GlobalParams.showInstall
                                        && !GlobalParams.showRecommend
                                        && ExternalBack.runningForeground(GeneralApplication.getContext())
                                        && !GlobalParams.showGuideFour
                                        && !GlobalParams.showGuideFive) {
                                    try {
                                        mSuccessfulDialog = new SuccessfulDialog(
                                                ActivityManager.getInstance().getCurrentActivity(),
                                                GlobalParams.showInstallOffers);
                                        mSuccessfulDialog.show();
                                        // showInstall is one of the checked flags, so no further
                                        // dialog opens while it stays true.
                                        GlobalParams.showInstall = true;
                                    } catch (Exception e) {
                                        // An error from building or showing the dialog is printed,
                                        // and the poll keeps running.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * The download page calls this on create to pause the poll, and openSucOfferDialog starts it
     * again.
     */
    public void sucDisposable() {
        if (mSucDisposable != null) {
            mSucDisposable.dispose();
            mSucDisposable = null;
        }
    }
}
