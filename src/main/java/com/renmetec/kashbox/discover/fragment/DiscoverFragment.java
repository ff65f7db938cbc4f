/*
 * Shows the discover tab as either a paged, server-fed offer list or a static local image list,
 * picked in onViewCreated from the switch-control status and the buy-volume flag. In list mode,
 * requestData fetches one page and appends it to mOfferInfos. It then sorts every offer against
 * the claimed, device-installed and usage-stats package sets kept in GlobalParams, saves those
 * sets through FileUtil, and drops installed and tag-filtered offers. The resulting list is then
 * both the adapter's data and GlobalParams.showOffers. View reports are deduplicated by offer key
 * through GlobalParams.visibleOffers: the first items are reported on load, and the scroll
 * listener reports the range seen once scrolling stops. String events on EventBus and onResume
 * trigger coin refreshes, reloads and reward or recommendation dialogs, and onDestroyView drops
 * the EventBus registration and all pending Rx work.
 */
package com.renmetec.kashbox.discover.fragment;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.XXPermissions;
import com.garrilio.accumulate.databinding.FragmentDiscoverBinding;
import com.garrilio.accumulate.path.ApiHelper;
import com.garrilio.accumulate.path.CustomEventListener;
import com.garrilio.accumulate.path.bean.CustomEventCallResult;
import com.garrilio.accumulate.util.CacheUtil;
import com.garrilio.accumulate.util.ParamsUtil;
import com.garrilio.accumulate.util.SpFileUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.GeneralApplication;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.discover.adapter.DiscoverAdapter;
import com.renmetec.kashbox.discover.adapter.LocalDiscoverAdapter;
import com.renmetec.kashbox.discover.dialog.RecommendDialog;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.activity.MeActivity;
import com.renmetec.kashbox.main.dialog.LoadingDialog;
import com.renmetec.kashbox.main.dialog.OfferGuide;
import com.renmetec.kashbox.main.dialog.RewardDialog;
import com.renmetec.kashbox.main.dialog.TWithdrawDialog;
import com.renmetec.kashbox.retrofit.RetrofitManager;
import com.renmetec.kashbox.reward.adapter.TFinishDialog;
import com.renmetec.kashbox.utils.DeviceInfoClient;
import com.renmetec.kashbox.utils.Enumerate;
import com.renmetec.kashbox.utils.FileUtil;
import com.renmetec.kashbox.utils.FirebasePoint;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.InitTenJinSDK;
import com.renmetec.kashbox.utils.MParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends Fragment {

    private FragmentDiscoverBinding mDiscoverBinding;
    private static final String TAG = "DiscoverFragment";
    /**
     * Offers gathered across pages; cleared only when a page-1 response arrives. After filtering,
     * this same instance backs the adapter and is assigned to GlobalParams.showOffers, so in-place
     * edits show in both.
     */
    private final List<OfferData.OfferInfo> mOfferInfos = new ArrayList<>();
    /**
     * Offers to hide for the current response, rebuilt on every successful response from the whole
     * of mOfferInfos; removed from mOfferInfos after classification.
     */
    private final List<OfferData.OfferInfo> mInstalledOffers = new ArrayList<>();
    /**
     * Cached installed apps found to be no longer on the device during this response; used with
     * mUninstalledClickOffers to prune GlobalParams.getInstalledApps() and
     * GlobalParams.clickOffers.
     */
    private final List<OfferData.OfferInfo> mUninstalledApps = new ArrayList<>();
    private final List<String> mUninstalledClickOffers = new ArrayList<>();
    private DiscoverAdapter mAdapter;
    private Disposable mInstalledDisposable;
    private Disposable mOfferDisposable;
    private LoadingDialog mLoadingDialog;
    /**
     * Page count parsed from each response; load-more sends no request once the incremented page
     * passes it.
     */
    private int maxPage;
    /**
     * Limits the persisted view_offerlist check to one run per fragment instance; the saved "show"
     * flag then keeps the SDK event to once overall.
     */
    private boolean showOffer = false;
    /**
     * While true, a response toggles between the list and the error page; cleared by the first
     * response that is handled and set again when the view is destroyed.
     */
    private boolean isFirstOpen = true;
    private PopupWindow menuPop;
    private View menuView;
    private String tenJinStatus;
    /**
     * Counts onResume calls that pass giveRequest; taken modulo GlobalParams.frequency to space
     * out recommendation dialogs.
     */
    private int showCount = 0;
    private LinearLayoutManager mLayoutManager;
    /**
     * Positions seen since the last idle report: set to the visible range after a load or idle
     * report, widened while dragging or settling, then reported when scrolling stops.
     */
    private int minPosition;
    private int maxPosition;
    /**
     * One-based page sent with each request; refresh, resume and refresh-offer events reset it to
     * 1, load-more raises it.
     */
    private int page = 1;
    private CompositeDisposable mDiscoverDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDiscoverBinding = FragmentDiscoverBinding.inflate(inflater, container, false);
        return mDiscoverBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mode is read once per view, and tenJinStatus is later reused by giveRequest and
        // onEvent. FULL_OPEN builds the offer list. ONLY_BUY_VOLUME builds it only when
        // buyVolume() is true, otherwise the local list. Any other value gives the local list.
        tenJinStatus = GlobalParams.getInstance().obtainSwitchControl();
        if (tenJinStatus.equals(Enumerate.FULL_OPEN)) {
            initView();
        } else if (tenJinStatus.equals(Enumerate.ONLY_BUY_VOLUME)) {
            boolean isUserBuy = GlobalParams.getInstance().buyVolume();
            if (isUserBuy) {
                initView();
            } else {
                initLocalView();
            }
        } else {
            initLocalView();
        }
        // Switches the main activity to page index 2 in both modes.
        mDiscoverBinding.llDiscoverCoin.setOnClickListener(v -> MainActivity.getInstance().setCurrentPage(2));
    }

    // 默认页只显示本身自带
    private void initLocalView() {
        // 网赚首页
        IdiomaticUtil.buryingPoint(new MParams().add("jc", "user_H5").getRequestBody());
        // The local list fetches no offers, but registering on EventBus lets the gold-refresh
        // event still update the coin display here.
        IdiomaticUtil.setUserGoldCoin(getContext(), mDiscoverBinding.discoverGold, mDiscoverBinding.discoverDivisor);
        EventBus.getDefault().register(this);
        mDiscoverBinding.rvDiscover.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The local adapter is fed only the image list from IdiomaticUtil.collocationImg; nothing
        // here is paged or refreshed.
        LocalDiscoverAdapter adapter = new LocalDiscoverAdapter(getContext(), IdiomaticUtil.collocationImg(getContext()));
        mDiscoverBinding.rvDiscover.setAdapter(adapter);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        // Kept as a field because requestData and the scroll listener read visible positions from
        // it.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mDiscoverBinding.rvDiscover.setLayoutManager(mLayoutManager);
        IdiomaticUtil.setUserGoldCoin(getContext(), mDiscoverBinding.discoverGold, mDiscoverBinding.discoverDivisor);
        // With auto load-more off, the next page loads only when the user pulls up.
        mDiscoverBinding.mainRefresh.setEnableAutoLoadMore(false);
        mDiscoverBinding.mainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response handler clear mOfferInfos before adding,
                // so a refresh replaces the list rather than appending.
                page = 1;
                requestData(refreshLayout);
            }
        });
        mDiscoverBinding.mainRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the bound check. Example: maxPage 3 and page 3 gives
                // page 4 > 3, so only finishLoadMore runs. Page stays past the limit until a
                // refresh or reload resets it to 1.
                page++;
                if (page <= maxPage) {
                    requestData(refreshLayout);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        rvScrollListenIn();
        // The blocking dialog covers the first load only; finishLoading dismisses it on success or
        // error.
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.show();
        // Null because no pull gesture is running, so finishLoading only closes the dialog.
        requestData(null);
        // Tapping the error page runs autoRefresh, which fires the refresh listener and reloads
        // page 1.
        mDiscoverBinding.discoverErrPage.llErr.setOnClickListener(view -> mDiscoverBinding.mainRefresh.autoRefresh());
        mDiscoverBinding.rewardMenu.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MeActivity.class));
        });
        // The avatar replaces the default menu image only for non-guest users with a stored URL;
        // it is center-cropped with 80dp rounded corners at high load priority.
        if (!CacheUtil.INSTANCE.isGuest() && !TextUtils.isEmpty(CacheUtil.INSTANCE.getUurl())) {
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(80))).priority(Priority.HIGH);
            Glide.with(this).load(CacheUtil.INSTANCE.getUurl()).apply(options).into(mDiscoverBinding.rewardMenu);
        }
    }

    /**
     * Stops whichever gesture animation is running, then closes the loading dialog. Both response
     * paths call it first, so spinners stop even when the response is null or fails.
     */
    private void finishLoading(@Nullable RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Does nothing unless giveRequest allows network use for the current mode. Sends the current
     * page, user agent, stored distinguish value and device language, and applies the result on
     * the main thread.
     */
    public void requestData(@Nullable RefreshLayout refreshLayout) {
        if (!giveRequest()) return;
        // Filled once from the system property when empty, then reused by later requests.
        if (TextUtils.isEmpty(GlobalParams.userAgent)) {
            GlobalParams.userAgent = System.getProperty("http.agent");
        }
        // 判断assign是否应该重置
        if (System.currentTimeMillis() > GlobalParams.getInstance().obtainAppNextResetTime()) {
            GlobalParams.getInstance().saveAppNextDistinguish("");
            GlobalParams.getInstance().saveAppNextResetTime(IdiomaticUtil.getTomorrowZeroMillis());
        }
        // 获取Offer
        addDisposable(RetrofitManager.getInstance().yjmvap(new MParams().add("tz", String.valueOf(page))
                        .add("kow", GlobalParams.userAgent)
                        .add("gdi", GlobalParams.getInstance().obtainAppNextDistinguish())
                        .add("oyq", Locale.getDefault().getLanguage())
                        .getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel -> {
                            finishLoading(refreshLayout);
                            if (responseModel == null) return;
                            maxPage = Integer.parseInt(responseModel.getBox().getZsy());
                            // Only the first handled response after view creation swaps the error
                            // page for the list; later responses leave visibility as it is.
                            if (isFirstOpen) {
                                mDiscoverBinding.rvDiscover.setVisibility(View.VISIBLE);
                                mDiscoverBinding.discoverErrPage.getRoot().setVisibility(View.GONE);
                                if (responseModel.getBox() != null && responseModel.getBox().getBox2() != null) {
                                    for (OfferData.OfferInfo info : responseModel.getBox().getBox2()) {
                                        info.getBxd().equals(GlobalParams.appNext);
                                    }
                                }

                                isFirstOpen = false;
                            }
                            // Unsuccessful responses, or ones without a box, leave the current
                            // list unchanged but still reach noviceGuide below.
                            if (responseModel.isSuccess() && responseModel.getBox() != null) {
                                // Pages after the first are appended. The three work lists are
                                // always cleared because the loop below reclassifies all of
                                // mOfferInfos, not just the new page.
                                if (page <= 1) mOfferInfos.clear();
                                mInstalledOffers.clear();
                                mUninstalledApps.clear();
                                mUninstalledClickOffers.clear();
                                // Appended without a duplicate check, so a page delivered twice
                                // adds its offers twice.
                                mOfferInfos.addAll(responseModel.getBox().getBox2());
                                if (!showOffer) {
                                    showOffer = true;
                                    // 只上报一次
                                    if (!GlobalParams.getInstance().obtainTenJinClick("show")) {
                                        GlobalParams.getInstance().saveTenJinClick("show");
                                        InitTenJinSDK.getInstance().eventWithName("view_offerlist");
                                    }
                                }
                                // 完成offer清单收集
                                for (OfferData.OfferInfo info : mOfferInfos) {// 是否已领取奖励(包括安装，不记录跳转)
                                    // Packages already claimed are hidden at once without touching
                                    // the install records.
                                    if (GlobalParams.alreadyInstalls.contains(info.getPna())) {// 如果是已领取的OFFER，直接不予显示
                                        if (!mInstalledOffers.contains(info))
                                            mInstalledOffers.add(info);
                                        continue;
                                    } // 以安装优先
                                    // Example: the package of an offer clicked earlier is now
                                    // installed. The offer is hidden, recorded as a new install if
                                    // clicked, and added to alreadyInstalls so the first test
                                    // catches it next time.
                                    if (AppUtils.isAppInstalled(info.getPna())) {
                                        // 添加到已安装
                                        mInstalledOffers.add(info);
                                        // Only offers the user opened from the list are recorded
                                        // as new installs; apps installed some other way are just
                                        // hidden.
                                        if (GlobalParams.clickOffers.contains(info.getPna())) {// 点击跳转记录
                                            // 有安装记录的时候，判断是新安装或者卸载自删
                                            if (GlobalParams.getInstance().getInstalledApps().size() > 0) {
                                                boolean isExist = false;// 是否存在
                                                // One pass both looks for the current package among
                                                // cached installs and collects every cached app that
                                                // is no longer on the device.
                                                for (OfferData.OfferInfo offerInfo : GlobalParams.getInstance().getInstalledApps()) {
                                                    if (offerInfo.getPna().equals(info.getPna()))
                                                    // 存在
                                                        isExist = true;
                                                    if (!AppUtils.isAppInstalled(offerInfo.getPna())) {// 缓存在并且未安装，为卸载
                                                        if (!mUninstalledApps.contains(offerInfo))
                                                            mUninstalledApps.add(offerInfo);
                                                        if (!mUninstalledClickOffers.contains(offerInfo.getPna()))
                                                            mUninstalledClickOffers.add(offerInfo.getPna());
                                                    }
                                                }
                                                // Uninstalled apps leave the cached install list and
                                                // the click records, and the click records are
                                                // written back to file so the removal persists.
                                                if (mUninstalledApps.size() > 0) {// 有卸载的APP，移除
                                                    GlobalParams.getInstance().getInstalledApps().removeAll(mUninstalledApps);
                                                    GlobalParams.clickOffers.removeAll(mUninstalledClickOffers);// 点击记录一并删除
                                                    FileUtil.saveObject(getContext(), FileUtil.clickOffer, GsonUtils.toJson(GlobalParams.clickOffers));
                                                }
                                                // A package already present in the cache is not
                                                // recorded again.
                                                if (!isExist) {// 不存在时添加，存在则不重复添加
                                                    saveInstalledAppData(info);
                                                }
                                            } else {// 无记录，直接添加
                                                saveInstalledAppData(info);
                                            }
                                        }
                                        // Persisting the claimed set after each addition keeps the
                                        // file in step with memory.
                                        if (!GlobalParams.alreadyInstalls.contains(info.getPna())) {
                                            // 添加到已领取记录
                                            GlobalParams.alreadyInstalls.add(info.getPna());
                                            FileUtil.saveObject(getContext(), FileUtil.alreadyInstalls, GsonUtils.toJson(GlobalParams.alreadyInstalls));
                                        }
                                        continue;
                                    } // 以安装优先
                                    // systemInstalls is rebuilt from usage stats by
                                    // getSystemInstallApp. A package used inside the queried
                                    // window counts as claimed and is hidden even when AppUtils
                                    // does not report it installed.
                                    if (GlobalParams.systemInstalls.contains(info.getPna())) {
                                        // 添加到已领取
                                        if (!GlobalParams.alreadyInstalls.contains(info.getPna())) {
                                            // 添加到已领取
                                            GlobalParams.alreadyInstalls.add(info.getPna());
                                            FileUtil.saveObject(getContext(), FileUtil.alreadyInstalls, GsonUtils.toJson(GlobalParams.alreadyInstalls));
                                        }
                                        if (!mInstalledOffers.contains(info)) // 已存在不添加
                                            mInstalledOffers.add(info);
                                        continue;
                                    }
                                    // 判断appNext
                                    if (info.getBxd().equals(GlobalParams.appNext)) {
                                        // 判断assign是否为空
                                        if (info.getAwq() == null) {
                                            // 直接进行已安装优化处理
                                            if (!mInstalledOffers.contains(info))
                                                mInstalledOffers.add(info);
                                            continue;
                                        }
                                        // 系统判定未安装
                                        // 异步判断
                                        IdiomaticUtil.appNextRequest(info.getAwq(), 1, info);
                                    } else if (info.getBxd().equals(GlobalParams.biGo)) {
                                        // 判断assign是否为空
                                        if (info.getAwq() == null) {
                                            // 直接进行已安装优化处理
                                            if (!mInstalledOffers.contains(info))
                                                mInstalledOffers.add(info);
                                            continue;
                                        }
                                        // The biGo awq value is turned into a comma-separated
                                        // string, and its first two entries are each checked
                                        // asynchronously.
                                        String[] ids = IdiomaticUtil.splitArrayStr(info.getAwq()).split(",");
                                        // 系统判定未安装
                                        // 异步判断
                                        IdiomaticUtil.appNextRequest(ids[0], 1, info);
                                        IdiomaticUtil.appNextRequest(ids[1], 1, info);
                                    }
                                }
                                // 安装前 Offer
                                beforeInstallOffers();
                                // Removes every element equal to a hidden offer, including
                                // duplicates left by appended pages.
                                mOfferInfos.removeAll(mInstalledOffers);
                                // apk下载Offer处理
                                if (ParamsUtil.INSTANCE.isIpc(MainActivity.getInstance()) || !GlobalParams.getInstance().buyVolume()) {
                                    // 重新赋值
                                    List<OfferData.OfferInfo> offerInfoList = new ArrayList<>();
                                    for (OfferData.OfferInfo info : mOfferInfos) {
                                        if (info.getGyoz().contains("apk")) {
                                            offerInfoList.add(info);
                                        }
                                    }
                                    mOfferInfos.removeAll(offerInfoList);
                                }
                                // VPN Offer
                                if (DeviceInfoClient.currentDeviceInVPN()) {
                                    // vpn开启的时候
                                    List<OfferData.OfferInfo> offerInfoList = new ArrayList<>();
                                    for (OfferData.OfferInfo info : mOfferInfos) {
                                        if (info.getGyoz().contains("vpn")) {
                                            offerInfoList.add(info);
                                        }
                                    }
                                    mOfferInfos.removeAll(offerInfoList);
                                }
                                // 仅剩"last"类Offer时保留，否则移除
                                List<OfferData.OfferInfo> offerInfoList = new ArrayList<>();
                                // Example: tags [last, a, last] make zhiyin false, so both "last"
                                // offers go and [a] stays. Tags [last, last] keep zhiyin true, and
                                // both stay as the only offers left.
                                boolean zhiyin = true;
                                for (OfferData.OfferInfo info : mOfferInfos) {
                                    if (info.getGyoz().contains("last")) {
                                        offerInfoList.add(info);
                                    } else {
                                        zhiyin = false;
                                    }
                                }
                                if (!zhiyin) {
                                    mOfferInfos.removeAll(offerInfoList);
                                }
                                // 添加所有展示Offer
                                IdiomaticUtil.addAllShowOffers(mOfferInfos);
                                // Shares the list instance rather than a copy, so the scroll
                                // listener and other readers of showOffers see later in-place
                                // changes.
                                GlobalParams.showOffers = mOfferInfos;
                                // Checked again on arrival, because buyVolume() may have changed
                                // while the request was pending.
                                if (giveRequest()) {// 在页面还存在的情况下，做处理
                                    // Clearing the reported keys means each newly loaded list
                                    // reports its leading offers again.
                                    GlobalParams.visibleOffers.clear();
                                    // One adapter per view: it is built on the first handled
                                    // response and later only notified, since it holds mOfferInfos
                                    // itself.
                                    if (mAdapter == null) {
                                        mAdapter = new DiscoverAdapter(getContext(), mOfferInfos);
                                        mDiscoverBinding.rvDiscover.setAdapter(mAdapter);
                                    } else mAdapter.notifyDataSetChanged();
                                    // Sets the baseline range for scroll reporting; before the
                                    // list's first layout both calls return
                                    // RecyclerView.NO_POSITION (-1).
                                    minPosition = mLayoutManager.findFirstVisibleItemPosition();
                                    maxPosition = mLayoutManager.findLastVisibleItemPosition();
                                    // Reports up to the first three offers as viewed, with 1-based
                                    // positions in "ce". Example: size 5 reports indices 0 to 2 as
                                    // 1 to 3, size 2 reports 1 and 2, size 1 reports 1, and an
                                    // empty list reports nothing.
                                    try {// 初始化计数
                                        List<OfferData.OfferInfo> offerInfos;
                                        if (GlobalParams.showOffers != null && GlobalParams.showOffers.size() > 2) {
                                            offerInfos = new ArrayList<>(GlobalParams.showOffers);
                                            for (int i = 0; i <= 2; i++) {
                                                if (!GlobalParams.visibleOffers.contains(offerInfos.get(i).getKed())) {
                                                    OfferData.OfferInfo info = offerInfos.get(i);
                                                    GlobalParams.visibleOffers.add(info.getKed());
                                                    IdiomaticUtil.buryingPoint(new MParams().add("jc", "of_view_user")
                                                            .add("ca", info.getPna()).add("cb", info.getKed())
                                                            .add("cc", info.getBxd()).add("cd", info.getJqdc())
                                                            .add("ce", i + 1).getRequestBody());
                                                }
                                            }
                                        } else if (GlobalParams.showOffers != null && GlobalParams.showOffers.size() > 1) {
                                            offerInfos = new ArrayList<>(GlobalParams.showOffers);
                                            for (int i = 0; i <= 1; i++) {
                                                if (!GlobalParams.visibleOffers.contains(offerInfos.get(i).getKed())) {
                                                    OfferData.OfferInfo info = offerInfos.get(i);
                                                    GlobalParams.visibleOffers.add(info.getKed());
                                                    IdiomaticUtil.buryingPoint(new MParams().add("jc", "of_view_user")
                                                            .add("ca", info.getPna()).add("cb", info.getKed())
                                                            .add("cc", info.getBxd()).add("cd", info.getJqdc())
                                                            .add("ce", i + 1).getRequestBody());
                                                }
                                            }
                                        } else if (GlobalParams.showOffers != null && GlobalParams.showOffers.size() > 0) {
                                            offerInfos = new ArrayList<>(GlobalParams.showOffers);
                                            if (!GlobalParams.visibleOffers.contains(offerInfos.get(0).getKed())) {
                                                OfferData.OfferInfo info = offerInfos.get(0);
                                                GlobalParams.visibleOffers.add(info.getKed());
                                                IdiomaticUtil.buryingPoint(new MParams().add("jc", "of_view_user")
                                                        .add("ca", info.getPna()).add("cb", info.getKed())
                                                        .add("cc", info.getBxd()).add("cd", info.getJqdc())
                                                        .add("ce", 1).getRequestBody());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Runs after every response that arrives, including unsuccessful ones,
                            // using whatever mOfferInfos holds then.
                            noviceGuide();
                        },
                        throwable -> {
                            // Before the first handled response a failure shows the error page.
                            // After it, failures leave the shown list in place and are only
                            // logged.
                            finishLoading(refreshLayout);
                            if (isFirstOpen) {
                                mDiscoverBinding.rvDiscover.setVisibility(View.GONE);
                                mDiscoverBinding.discoverErrPage.getRoot().setVisibility(View.VISIBLE);
                            }
                            Log.e(TAG, String.valueOf(throwable.getMessage()));
                        }));
    }

    private void rvScrollListenIn() {
        mDiscoverBinding.rvDiscover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 当停止滑动的时候 计数
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滚动
                    // This is IdiomaticUtil.giveRequest, not this class's giveRequest. List
                    // indexes are used as adapter positions; the range starts at 0 when it was read
                    // before the list's first layout (-1), and the size check keeps it inside the
                    // snapshot.
                    if (IdiomaticUtil.giveRequest() && GlobalParams.showOffers.size() > 0) {// 注册后以及资源加载完毕
                        // Exceptions during a report are printed and swallowed, so a bad position
                        // cannot end the scroll callback.
                        try {// 注意判空
                            // Iterates a snapshot so that changes to showOffers during the loop
                            // cannot shift indexes.
                            List<OfferData.OfferInfo> offerInfos = new ArrayList<>(GlobalParams.showOffers);
                            // Example: minPosition 2, maxPosition 6 and a snapshot of 5 give
                            // indices 2 to 4 reported as positions 3 to 5; indices 5 and 6 fail
                            // the size check.
                            for (int i = Math.max(minPosition, 0); i <= maxPosition; i++) {
                                if (i < offerInfos.size()) {
                                    if (!GlobalParams.visibleOffers.contains(offerInfos.get(i).getKed())) {
                                        OfferData.OfferInfo info = offerInfos.get(i);
                                        GlobalParams.visibleOffers.add(info.getKed());
                                        IdiomaticUtil.buryingPoint(new MParams().add("jc", "of_view_user")
                                                .add("ca", info.getPna()).add("cb", info.getKed())
                                                .add("cc", info.getBxd()).add("cd", info.getJqdc())
                                                .add("ce", i + 1).getRequestBody());
                                    }
                                }
                            }
                            // 更新位移移动
                            minPosition = mLayoutManager.findFirstVisibleItemPosition();
                            maxPosition = mLayoutManager.findLastVisibleItemPosition();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {// 用户拖动
                    // While dragging, the range only grows: the minimum moves down and the maximum
                    // moves up. The NO_POSITION checks keep -1 from replacing a real position.
                    if (mLayoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION && minPosition > mLayoutManager.findFirstVisibleItemPosition()) {
                        minPosition = mLayoutManager.findFirstVisibleItemPosition();
                    }
                    if (mLayoutManager.findLastVisibleItemPosition() != RecyclerView.NO_POSITION && mLayoutManager.findLastVisibleItemPosition() > maxPosition) {
                        maxPosition = mLayoutManager.findLastVisibleItemPosition();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {// 动画惯性滚动
                    // Settling widens the range the same way, so items passed during a fling are
                    // reported once scrolling stops.
                    if (mLayoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION && minPosition > mLayoutManager.findFirstVisibleItemPosition()) {
                        minPosition = mLayoutManager.findFirstVisibleItemPosition();
                    }
                    if (mLayoutManager.findLastVisibleItemPosition() != RecyclerView.NO_POSITION && mLayoutManager.findLastVisibleItemPosition() > maxPosition) {
                        maxPosition = mLayoutManager.findLastVisibleItemPosition();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // 安装前安装清单收集
    private void beforeInstallOffers() {
        // 在满足下面条件的时候，收集安装前的清单
        if (!GlobalParams.getInstance().isGuide("offer")) {
            // Until the offer guide is done, every hidden offer's package joins beforeInstalls,
            // and the file is rewritten after each addition. saveInstalledAppData later refuses to
            // record these packages as new installs.
            for (OfferData.OfferInfo info : mInstalledOffers) {
                GlobalParams.beforeInstalls.add(info.getPna());
                FileUtil.saveObject(getContext(), FileUtil.beforeInstalls, GsonUtils.toJson(GlobalParams.beforeInstalls));
            }
        }
    }

    private void noviceGuide() {
        // Returns on an empty list because every later step reads index 0.
        if (mOfferInfos.size() == 0) return;
        // Gives GlobalParams.offerInfo a default from the first offer even after the guide has
        // already been shown.
        if (GlobalParams.offerInfo == null) {
            GlobalParams.offerInfo = mOfferInfos.get(0);
        }
        // The guide runs once. saveGuideStatus makes isGuide("offer") true from then on, which
        // stops beforeInstallOffers collecting and lets saveInstalledAppData record installs.
        if (!GlobalParams.getInstance().isGuide("offer")) {
            GlobalParams.offerInfo = mOfferInfos.get(0);
            new OfferGuide(getContext(), mOfferInfos.get(0)).show();
            GlobalParams.getInstance().saveGuideStatus("offer");
            mOfferInfos.remove(0);
            mOfferInfos.add(0, GlobalParams.offerInfo);
            mAdapter.notifyDataSetChanged();
        }
    }

    // 存储已经安装的offer数据
    private void saveInstalledAppData(OfferData.OfferInfo info) {
        // Nothing is recorded until the offer guide has been marked done.
        if (!GlobalParams.getInstance().isGuide("offer")) return;// 有引导在显示中，暂停记录处理
        // Packages already installed before the guide are never counted as newly installed offers.
        if (GlobalParams.beforeInstalls.contains(info.getPna())) return;// ***已存在不能记录***
        // 保存新安装offer
        GlobalParams.getInstance().getInstalledApps().add(0, info);
        if (GlobalParams.getInstance().getInstalledApps().size() == 1) {
            FirebasePoint.getInstance().writeFirebasePoint("install_offer1");// 第一个offer完成
        } else if (GlobalParams.getInstance().getInstalledApps().size() == 2) {
            FirebasePoint.getInstance().writeFirebasePoint("install_offer2");
        }
        // 写入本地文件
        FileUtil.saveObject(getContext(), FileUtil.installedOffer, GsonUtils.toJson(GlobalParams.getInstance().getInstalledApps()));
    }

    /**
     * Delivered on the main thread, so the binding and adapter can be touched directly; events are
     * compared as plain strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals(GlobalParams.EVENTBUS_GOLD_REFRESH)) {
            IdiomaticUtil.setUserGoldCoin(getContext(), mDiscoverBinding.discoverGold, mDiscoverBinding.discoverDivisor);
        } else if (event.equals(GlobalParams.EVENTBUS_MAIN_RESUME)) {
            // On main resume in list mode: any download query is ended, the list returns to page 1
            // at the top, and it reloads. When refreshFilter is set, the flag is cleared and usage
            // stats are rebuilt first, and that rebuild then starts the request.
            if (tenJinStatus.equals(Enumerate.FULL_OPEN)) {
                IdiomaticUtil.googleDownloadDispose();// 结束下载查询
                page = 1;
                mDiscoverBinding.rvDiscover.scrollToPosition(0);
                if (GlobalParams.refreshFilter) {
                    GlobalParams.refreshFilter = false;
                    getSystemInstallApp();
                } else {
                    requestData(null);
                }
            } else if (tenJinStatus.equals(Enumerate.ONLY_BUY_VOLUME)) {
                boolean isUserBuy = GlobalParams.getInstance().buyVolume();
                if (isUserBuy) {
                    IdiomaticUtil.googleDownloadDispose();
                    page = 1;
                    mDiscoverBinding.rvDiscover.scrollToPosition(0);
                    if (GlobalParams.refreshFilter) {
                        GlobalParams.refreshFilter = false;
                        getSystemInstallApp();
                    } else {
                        requestData(null);
                    }

                }
            }
        } else if (event.equals(GlobalParams.EVENTBUS_REFRESH_OFFER)) {
            // The refresh-offer event reloads page 1 from the top only when giveRequest allows
            // requests in the current mode.
            if (giveRequest()) {
                page = 1;
                mDiscoverBinding.rvDiscover.scrollToPosition(0);
                requestData(null);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call made by both init methods. EventBus rejects a second
        // registration of the same subscriber, so the next onViewCreated needs this.
        EventBus.getDefault().unregister(this);
        // Cancels pending requests and usage-stats work. The field is nulled because a disposed
        // CompositeDisposable would dispose anything added later, so addDisposable builds a fresh
        // one.
        discoverDispose();
        // A new view gets its own adapter and first-open handling from the next response.
        mAdapter = null;
        isFirstOpen = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (giveRequest()) {
            // Custom events are fetched at most once per 6000 ms. Example: a saved time 4000 ms
            // ago skips the fetch. The time is saved only when the callback delivers, so a fetch
            // that never calls back is tried again on the next resume.
            if (System.currentTimeMillis() - SpFileUtil.INSTANCE.getLong(getContext(), "custom_event_time", 0L) > 6000) {
                ApiHelper.INSTANCE.customEvent(getContext(), new CustomEventListener() {
                    @Override
                    public void onEvent(List<CustomEventCallResult.BoxBean.XsaBean> xsaBeans) {
                        SpFileUtil.INSTANCE.putLong(getContext(), "custom_event_time", System.currentTimeMillis());
                        GlobalParams.getInstance().customEventList.clear();
                        // Clears the old list, then replaces the reference with the delivered
                        // list.
                        GlobalParams.getInstance().customEventList = xsaBeans;
                    }
                });
            }
            // Counted only when giveRequest passes, so the local mode never reaches the dialogs
            // below.
            showCount++;
            // 首次网赚激励
            if (GlobalParams.getInstance().isGuide("offer") && GlobalParams.newer_gift_coin != 0 && !SpFileUtil.INSTANCE.getBoolean(getContext(), "newer_gift", false)) {
                SpFileUtil.INSTANCE.putBoolean(getContext(), "newer_gift", true);
                RewardDialog rewardDialog = new RewardDialog(getActivity(), GlobalParams.newer_gift_coin, 0);
                rewardDialog.setOnRedeem(new RewardDialog.OnRedeem() {
                    @Override
                    public void redeem(Configure.CashInfo cashInfo) {
                        // Redeeming an option whose key is "T" opens the withdraw dialog, whose
                        // detail action opens the finish dialog; any other key switches the main
                        // activity to page 2.
                        if (cashInfo.getSkey().equals("T")) {
                            TWithdrawDialog mTWithdrawDialog = new TWithdrawDialog(requireActivity());
                            mTWithdrawDialog.setOnDetail(new TWithdrawDialog.OnDetail() {
                                @Override
                                public void onDetail() {
                                    TFinishDialog finishDialog = new TFinishDialog(requireActivity());
                                    finishDialog.show();
                                }
                            });
                            mTWithdrawDialog.show();
                        } else {
                            MainActivity.getInstance().setCurrentPage(2);
                        }
                    }
                });
                rewardDialog.show();
            } else {
                // Example: frequency 3 shows a dialog on counted resumes 3, 6, 9 and so on,
                // picking from current offers whose opsu is "1".
                if (showCount % GlobalParams.frequency == 0) {// 间隔次数
                    // 随机一条推送推荐的
                    List<OfferData.OfferInfo> list = new ArrayList<>();
                    for (OfferData.OfferInfo info : mOfferInfos) {
                        if (info.getOpsu().equals("1")) {
                            list.add(info);
                        }
                    }
                    if (list.size() > 0) {
                        // nextInt(size) yields 0 to size-1, and a single candidate is taken
                        // directly.
                        int index = list.size() == 1 ? 0 : new Random().nextInt(list.size());// 随机到的位置
                        // Held back while an install or violation dialog is flagged; showRecommend
                        // records that a recommendation was shown.
                        if (!GlobalParams.showInstall && !GlobalParams.showViolation) {
                            RecommendDialog dialog = new RecommendDialog(getContext(), list.get(index));
                            dialog.show();
                            GlobalParams.showRecommend = true;
                        }
                    }
                }
            }
            // Before the first handled response, a pending refreshFilter rebuilds usage stats and
            // then reloads, in addition to the initial request made by initView.
            if (isFirstOpen && GlobalParams.refreshFilter) {
                GlobalParams.refreshFilter = false;
                getSystemInstallApp();
            }
            // 权限打点
            if (XXPermissions.isGranted(getContext(), GlobalParams.PACKAGE_USAGE_STATS)) {
                if (!GlobalParams.getInstance().obtainAuthorizeStatus()) {// 从缓存中读取，不一致为首次
                    GlobalParams.getInstance().saveAuthorizeStatus();
                    IdiomaticUtil.buryingPoint(new MParams().add("jc", "suc_authorize").getRequestBody());
                }
            }
        }
    }


    private void installedDispose() {
        if (mInstalledDisposable != null) {
            mInstalledDisposable.dispose();
            mInstalledDisposable = null;
        }
    }

    /**
     * Created lazily, so work added after onDestroyView nulls the field goes into a new composite.
     */
    private void addDisposable(Disposable d) {
        if (mDiscoverDisposable == null) {
            mDiscoverDisposable = new CompositeDisposable();
        }
        mDiscoverDisposable.add(d);
    }

    private void discoverDispose() {
        if (mDiscoverDisposable != null) {
            mDiscoverDisposable.dispose();
            mDiscoverDisposable = null;
        }
    }

    /**
     * Rebuilds systemInstalls from usage stats, then reloads offers. Without the usage-stats
     * permission it only reloads offers.
     */
    private void getSystemInstallApp() {
        // 检查权限
        if (!XXPermissions.isGranted(getContext(), GlobalParams.PACKAGE_USAGE_STATS)) {
            requestData(null);
            return;
        }
        // 最小时间前10秒
        final long startTime = System.currentTimeMillis() - 10 * 1000L;
        // Runs on an io thread, so the system query stays off the main thread; only the follow-up
        // request runs on the main thread.
        addDisposable(Observable.just("")
                .map(s -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // 获取usageStatsManager
                        UsageStatsManager usageStatsManager = (UsageStatsManager) GeneralApplication.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
                        // 如果获取成功
                        if (usageStatsManager != null) {
                            // 当前系统时间
                            long endTime = System.currentTimeMillis();
                            // 检索用户使用APP的情况
                            List<UsageStats> usageStats = usageStatsManager.queryUsageStats(
                                    UsageStatsManager.INTERVAL_MONTHLY, startTime, endTime);
                            // Cleared and refilled inside the map step, without duplicates. Below
                            // API 22 nothing changes, but the step still returns true so offers
                            // reload.
                            GlobalParams.systemInstalls.clear();
                            for (UsageStats stat : usageStats) {
                                if (!GlobalParams.systemInstalls.contains(stat.getPackageName())) {
                                    GlobalParams.systemInstalls.add(stat.getPackageName());
                                }
                            }
                        }
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> requestData(null), Throwable::printStackTrace));

    }

    /**
     * Gates all network use. FULL_OPEN always allows it, ONLY_BUY_VOLUME allows it while
     * buyVolume() is true, and any other status blocks it.
     */
    private boolean giveRequest() {// 渠道 api请求判断
        if (tenJinStatus.equals(Enumerate.FULL_OPEN)) {
            return true;
        } else if (tenJinStatus.equals(Enumerate.ONLY_BUY_VOLUME)) {
            return GlobalParams.getInstance().buyVolume();
        }
        return false;
    }

    private void showMenu() {
        if (menuPop == null) {
            menuView = LayoutInflater.from(getContext()).inflate(com.garrilio.accumulate.R.layout.layout_pop, null);
            menuPop = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPop.setFocusable(true);
            menuPop.setOutsideTouchable(true);
            menuPop.setBackgroundDrawable(new BitmapDrawable());
            menuView.measure(0, 0);
            // 绑定事件
            menuView.findViewById(com.garrilio.accumulate.R.id.menu_item).setOnClickListener(v -> {
                startActivity(new Intent(getContext(), MeActivity.class));
                menuPop.dismiss();
            });
        }
        int xOffset = -menuView.getMeasuredWidth() + mDiscoverBinding.rewardMenu.getWidth() + 40;
        menuPop.showAsDropDown(mDiscoverBinding.rewardMenu, xOffset, 0);
    }
}
