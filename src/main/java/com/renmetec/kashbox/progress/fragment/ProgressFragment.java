/*
 * Shows the user's coin balance and the list of installed offers, and credits coins for offer
 * reward steps the user has completed. When the switch status allows it, each resume fetches user
 * info and then the reward configuration, and either outcome ends by reloading the saved offer
 * list. It then reads each offered app's foreground minutes from usage statistics and credits
 * every step whose play-time or count target is met. Credited steps are written back to the saved
 * list, stored as coin records, reported as collect_reward events and summed into one reward
 * dialog. All Rx work goes into one composite that is disposed with the view, and EventBus is
 * registered in initView and unregistered in onDestroyView.
 */
package com.renmetec.kashbox.progress.fragment;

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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.garrilio.accumulate.databinding.FragmentProgressBinding;
import com.garrilio.accumulate.path.ApiHelper;
import com.garrilio.accumulate.path.CustomEventListener;
import com.garrilio.accumulate.path.bean.CustomEventCallResult;
import com.garrilio.accumulate.path.bean.TokenRecord;
import com.garrilio.accumulate.util.CacheUtil;
import com.garrilio.accumulate.util.MethodUtil;
import com.garrilio.accumulate.util.SpFileUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.bean.UserInfo;
import com.renmetec.kashbox.common.GeneralApplication;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.activity.MeActivity;
import com.renmetec.kashbox.main.dialog.ATBoxGuide;
import com.renmetec.kashbox.main.dialog.AuthorizeDialog;
import com.renmetec.kashbox.main.dialog.LoadingDialog;
import com.renmetec.kashbox.main.dialog.RealGuide;
import com.renmetec.kashbox.main.dialog.RewardDialog;
import com.renmetec.kashbox.main.dialog.TWithdrawDialog;
import com.renmetec.kashbox.progress.adapter.ProgressAdapter;
import com.renmetec.kashbox.retrofit.RetrofitManager;
import com.renmetec.kashbox.retrofit.bean.ResponseModel;
import com.renmetec.kashbox.reward.adapter.TFinishDialog;
import com.renmetec.kashbox.utils.Enumerate;
import com.renmetec.kashbox.utils.FileUtil;
import com.renmetec.kashbox.utils.FirebasePoint;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.MParams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgressFragment extends Fragment {

    private static final String TAG = "ProgressFragment";
    private OfferData.OfferInfo mOfferInfo;
    /**
     * Count target taken from the download_open configuration entry; together with rewardCoin it
     * is passed to RealGuide in onResume, and both stay 0 until a configuration fetch has
     * finished.
     */
    private int needCount = 0;
    private int rewardCoin = 0;
    /**
     * Set only in onResume from rewardCoin, and read by onEvent for the box screen's gold extra.
     */
    private int guideRewardCoin = 0;
    private int playCount = 0;
    private Configure.OnlyReward mReward;
    /**
     * Switch status, read once in onViewCreated; onResume, giveRequest and onEvent branch on it,
     * and only FULL_OPEN, or ONLY_BUY_VOLUME while buyVolume() holds, enables the offer features.
     */
    private String tenJinStatus;
    /**
     * True until the first resume that shows the loading dialog or the first getAppUseTime run,
     * whichever comes first.
     */
    private boolean isFirstOpen = true;
    private FragmentProgressBinding mProgressBinding;
    /**
     * Created lazily by addDisposable and nulled in onDestroyView, so subscriptions started after
     * the view is recreated go into a fresh composite.
     */
    private CompositeDisposable mProgressDisposable;
    private ProgressAdapter mAdapter;
    private PopupWindow menuPop;
    private View menuView;
    private AuthorizeDialog mAuthorizeDialog;
    /**
     * Static, so one reference is shared by all instances; it is reassigned on the IO thread on
     * every getAppUseTime run.
     */
    private static UsageStatsManager statsManager;
    /**
     * Created and shown only on the first qualifying resume; both handlers of getAppUseTime
     * dismiss it.
     */
    private LoadingDialog mProgressLoading;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment; the binding is kept for every
        // later view access.
        mProgressBinding = FragmentProgressBinding.inflate(inflater, container, false);
        return mProgressBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This three-way choice matches giveRequest: only the enabled statuses build the list,
        // refresh and avatar, and otherwise only the coin balance is drawn.
        tenJinStatus = GlobalParams.getInstance().obtainSwitchControl();
        if(tenJinStatus.equals(Enumerate.FULL_OPEN)){
            initView();
        }else if(tenJinStatus.equals(Enumerate.ONLY_BUY_VOLUME)){
            if(GlobalParams.getInstance().buyVolume()){
                initView();
            }else {
                IdiomaticUtil.setUserGoldCoin(getContext(), mProgressBinding.progressGold, mProgressBinding.progressDivisor);
                EventBus.getDefault().unregister(this);
            }
        }else {
            IdiomaticUtil.setUserGoldCoin(getContext(), mProgressBinding.progressGold, mProgressBinding.progressDivisor);
            EventBus.getDefault().unregister(this);
        }

        mProgressBinding.llProgressCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page index 2 is also the page opened by the reward dialog's redeem path for any
                // key other than T.
                MainActivity.getInstance().setCurrentPage(2);
            }
        });
    }

    private void initView() {
        // Registered here and nowhere else; onEvent receives string events from here until
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        IdiomaticUtil.setUserGoldCoin(getContext(), mProgressBinding.progressGold, mProgressBinding.progressDivisor);
        // Only pull-to-refresh is used; the list has no paging.
        mProgressBinding.progressRefresh.setEnableAutoLoadMore(false);
        mProgressBinding.progressRefresh.setEnableLoadMore(false);
        mProgressBinding.progressRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Passing the layout lets both outcomes of getAppUseTime call finishRefresh; every
                // other caller passes null.
                getAppUseTime(refreshLayout);
            }
        });
        mProgressBinding.rvDiscover.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // getAppUseTime calls notifyDataSetChanged on this adapter after each crediting pass.
        mAdapter = new ProgressAdapter(getContext());
        mProgressBinding.rvDiscover.setAdapter(mAdapter);
        mProgressBinding.rewardMenu.setOnClickListener(view->{
            startActivity(new Intent(getActivity(), MeActivity.class));
        });

        // The avatar is fetched only for non-guest users with a URL; otherwise rewardMenu is left
        // as it is.
        if(!CacheUtil.INSTANCE.isGuest() && !TextUtils.isEmpty(CacheUtil.INSTANCE.getUurl())){
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(80)))
                    .priority(Priority.HIGH);
            Glide.with(this).load(CacheUtil.INSTANCE.getUurl())
                    .apply(requestOptions)
                    .into(mProgressBinding.rewardMenu);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(tenJinStatus.equals(Enumerate.FULL_OPEN)){
            // The loading dialog appears only for the first resume; later resumes refresh
            // silently.
            if(isFirstOpen){
                isFirstOpen = false;
                mProgressLoading = new LoadingDialog(getContext());
                mProgressLoading.show();
            }
            // initData may or may not start requestData, and requestData is the only path from
            // here to getAppUseTime, the method that dismisses the dialog.
            initData();
        }else if(tenJinStatus.equals(Enumerate.ONLY_BUY_VOLUME)){
            if(GlobalParams.getInstance().buyVolume()){
                if(isFirstOpen){
                    isFirstOpen = false;
                    mProgressLoading = new LoadingDialog(getContext());
                    mProgressLoading.show();
                }
                initData();
            }
        }


        // Runs on every enabled resume, whether or not initData started a request.
        if(giveRequest()){
            long requestTime = SpFileUtil.INSTANCE.getLong(getContext(), "custom_event_time", 0);
            // Throttle: the custom-event request goes out only if more than 6000 ms have passed
            // since the last callback, so a resume 4 s after one is skipped. The time is stored
            // only inside the callback, so a request that never calls back is retried on the next
            // resume.
            if(System.currentTimeMillis() - requestTime > 6000){
                ApiHelper.INSTANCE.customEvent(getContext(), new CustomEventListener() {
                    @Override
                    public void onEvent(List<CustomEventCallResult.BoxBean.XsaBean> eventList) {
                        SpFileUtil.INSTANCE.putLong(getContext(), "custom_event_time", System.currentTimeMillis());
                        // The old shared list is cleared and then replaced, so any holder of the
                        // old reference sees it empty.
                        GlobalParams.getInstance().customEventList.clear();
                        GlobalParams.getInstance().customEventList = eventList;
                    }
                });
            }

            // needCount and rewardCoin come from the last finished configuration fetch. The
            // request that initData started above is asynchronous, so on the very first resume
            // both are still 0.
            if(!GlobalParams.getInstance().obtainBoxGuideFirst() && GlobalParams.getInstance().obtainNewBoxGuideFirst()){
                guideRewardCoin = rewardCoin;
                RealGuide realGuide = new RealGuide(getContext(), needCount, rewardCoin);
                realGuide.show();
            }

            // One-shot flag: it is cleared before the permission check, so if usage access is
            // still not granted the jump is dropped, not retried.
            if(GlobalParams.toAuthorize){
                GlobalParams.toAuthorize = false;
                if(XXPermissions.isGranted(getContext(), GlobalParams.PACKAGE_USAGE_STATS)){
                    IdiomaticUtil.jumpApp(getContext(), GlobalParams.authorizeOffer);
                }
            }
        }

    }

    private void initData() {
        // Same withdrawal-mode split as boxLogic: the configuration is fetched only while the
        // reward flag of the active mode is unset (obtainReallyReward for withdrawal,
        // obtainBogusReward otherwise).
        if(GlobalParams.getInstance().obtainWithdrawalMethod()){
            if(!GlobalParams.getInstance().obtainReallyReward()){
                requestData();
            }
        }else {
            if(!GlobalParams.getInstance().obtainBogusReward()){
                requestData();
            }
        }

        // The suc_authorize point is sent only when usage access is granted and
        // obtainAuthorizeStatus is false; the status is saved before the send.
        if(XXPermissions.isGranted(getContext(), GlobalParams.PACKAGE_USAGE_STATS)){
            if(!GlobalParams.getInstance().obtainAuthorizeStatus()){
                GlobalParams.getInstance().saveAuthorizeStatus();
                RequestBody requestBody = new MParams().add("jc", "suc_authorize").getRequestBody();
                IdiomaticUtil.buryingPoint(requestBody);
            }
        }
    }

    public void requestData(){

        // The user agent is filled lazily from the JVM's http.agent property when empty, and later
        // requests reuse the stored value.
        if(GlobalParams.getInstance().userAgent.equals("")){
            GlobalParams.getInstance().userAgent = System.getProperty("http.agent");
        }
        // Two requests run in sequence: yjyhd with the user agent (kow) and the device language
        // code (oyq), then yjpz. flatMap starts yjpz whatever yjyhd returned, so a failed
        // user-info reply only skips saving the user id and country.
        addDisposable(RetrofitManager.getInstance().yjyhd(new MParams().add("kow", GlobalParams.getInstance().userAgent)
                .add("oyq", Locale.getDefault().getLanguage())
                .getRequestBody())
                .flatMap(new Function<ResponseModel<UserInfo>, ObservableSource<ResponseModel<Configure>>>() {
                    @Override
                    public ObservableSource<ResponseModel<Configure>> apply(ResponseModel<UserInfo> userInfoResponseModel) throws Exception {
                        if(userInfoResponseModel.isSuccess()){
                            if(userInfoResponseModel.getBox() != null){
                                GlobalParams.getInstance().saveUserId(userInfoResponseModel.getBox().getHkid());
                                GlobalParams.getInstance().saveCountry(userInfoResponseModel.getBox().getNccot());
                            }
                        }

                        return RetrofitManager.getInstance().yjpz(new MParams().getRequestBody());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configureResponseModel -> {
                    if(configureResponseModel.isSuccess()){
                        if(configureResponseModel.getBox() != null){
                            // If reading the first jiatx entry throws, cashList keeps its previous
                            // value.
                            try {
                                IdiomaticUtil.cashList = configureResponseModel.getBox().getJiatx().get(0).getBox3();
                            }catch (Exception e){

                            }
                            // Only the first jlpez entry is used, and its box2 details are matched
                            // by key; a key that appears more than once leaves the last value.
                            mReward = configureResponseModel.getBox().getJlpez().get(0);
                            List<Configure.RewardDetails> rewardDetailsList = mReward.getBox2();
                            for(Configure.RewardDetails mDetails : rewardDetailsList){
                                if(mDetails.getNkey().equals("download_open")){
                                    // sss holds a decimal string, so "5" gives needCount 5.
                                    needCount = Integer.parseInt(mDetails.getSss());
                                }else if(mDetails.getNkey().equals("reward_cash")){
                                    rewardCoin = Integer.parseInt(mDetails.getSss());
                                    GlobalParams.getInstance().obtainWithdrawalMethod();
                                }
                            }

                            MainActivity.getInstance().updatePayoutInactiveAndQueue(configureResponseModel.getBox().getJiatx().get(0).getBox3());
                        }
                    }

                    getAppUseTime(null);

                }, throwable -> {
                    getAppUseTime(null);
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s){
        // Events are ignored unless the offer features are enabled for this status.
        if(!giveRequest()) return;
        // getAppUseTime posts GOLD_REFRESH itself, so this fragment also redraws its own balance
        // from that post.
        if(s.equals(GlobalParams.EVENTBUS_GOLD_REFRESH)){
            IdiomaticUtil.setUserGoldCoin(getContext(), mProgressBinding.progressGold, mProgressBinding.progressDivisor);
        }else if(s.equals(GlobalParams.EVENTBUS_START_BOX_ANIMA)){
            // RealGuide's dismiss: the box shows the reward that guide was built with.
            GlobalParams.showBoxAnima = true;
            startActivity(new Intent(getActivity(), ATBoxGuide.class).putExtra("gold", String.valueOf(guideRewardCoin)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregister pairs with the register in initView.
        EventBus.getDefault().unregister(this);

        // Disposing stops pending request and usage chains so their handlers no longer touch the
        // released binding. Nulling lets addDisposable build a new composite, because a disposed
        // CompositeDisposable disposes anything added to it at once.
        if(mProgressDisposable != null){
            mProgressDisposable.dispose();
            mProgressDisposable = null;
        }

        if(mAuthorizeDialog != null && mAuthorizeDialog.isShowing()) mAuthorizeDialog.dismiss();
    }

    private void addDisposable(Disposable disposable) {
        if (mProgressDisposable == null) {
            mProgressDisposable = new CompositeDisposable();
        }
        mProgressDisposable.add(disposable);
    }

    private void getAppUseTime(RefreshLayout refreshLayout) {
        // Clears the first-open flag so that a later resume does not show the loading dialog
        // again.
        isFirstOpen = false;
        // Reloads the offer list from the saved file and drops uninstalled apps before usage is
        // read.
        checkInstalled();

        // Foreground usage is aggregated over the last 30 days
        long beginTime = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 30L;

        // beginTime above is 2,592,000,000 ms for 30 days, which exceeds int and needs the long
        // literal. The usage query runs on the IO thread and only updates play times; crediting
        // happens back on the main thread in the subscriber.
        addDisposable(Observable.just("")
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // Below API 22 no query runs, so play times keep whatever values the
                            // loaded offers carry.
                            statsManager = (UsageStatsManager) GeneralApplication.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
                            if(statsManager != null){
                                long endTime = System.currentTimeMillis();
                                // Usage is merged per package over the window; without usage
                                // access the map is empty and play times stay unchanged.
                                Map<String, UsageStats> usageStatsMap = statsManager.queryAndAggregateUsageStats(beginTime, endTime);
                                for(Map.Entry<String, UsageStats> entry : usageStatsMap.entrySet()){
                                    for(OfferData.OfferInfo info : GlobalParams.getInstance().getInstalledApps()){
                                        if(entry.getKey().equals(info.getPna())){
                                            // Milliseconds become whole minutes by truncating
                                            // division, so 5,430,000 ms gives 90; the cast to int
                                            // happens after dividing.
                                            info.setPlayTime((int) (entry.getValue().getTotalTimeInForeground() / 60 / 1000));
                                        }
                                    }
                                }
                            }
                        }
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isFinished -> {

                    // Both handlers stop the refresh spinner and the loading dialog, so neither
                    // outcome leaves them showing.
                    if(refreshLayout != null) refreshLayout.finishRefresh();
                    if(mProgressLoading != null && mProgressLoading.isShowing()) mProgressLoading.dismiss();

                    // resultOfferList gets the offer once per credited step, so an offer with two
                    // steps credited in one pass appears twice and is reported twice below.
                    List<OfferData.OfferInfo> resultOfferList = new ArrayList<>();
                    int totalResultCoin = 0;

                    for(OfferData.OfferInfo mInfo : GlobalParams.getInstance().installedApps){
                        for(int i = 0; i < mInfo.getRwd().size(); i++){
                            // lpe "1" is a play-time step. With status 0 and playTime of at least
                            // sti minutes, jb coins are added and status becomes 1, so the step
                            // never pays again. For example, sti "30", playTime 45 and jb "100"
                            // credit 100.
                            if("1".equals(mInfo.getRwd().get(i).getLpe())){
                                if(mInfo.getRwd().get(i).getStatus() == 0
                                        && mInfo.getPlayTime() >= Integer.parseInt(mInfo.getRwd().get(i).getSti())){

                                    // Each credit reads, adds to and saves the stored balance, so
                                    // several steps in one pass accumulate.
                                    GlobalParams.getInstance().saveUserGold(GlobalParams.getInstance().obtainUserGold() + Integer.parseInt(mInfo.getRwd().get(i).getJb()));
                                    //保存获取金币记录
                                    TokenRecord tokenRecord = new TokenRecord();
                                    tokenRecord.setType(0);
                                    tokenRecord.setCoins(Integer.parseInt(mInfo.getRwd().get(i).getJb()));
                                    tokenRecord.setDateTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
                                    tokenRecord.setOfferName(mInfo.getAname());
                                    tokenRecord.setOfferLogo(mInfo.getLogo());
                                    MethodUtil.INSTANCE.saveTokenRecord(tokenRecord);
                                    mInfo.getRwd().get(i).setStatus(1);
                                    resultOfferList.add(mInfo);
                                    totalResultCoin += Integer.parseInt(mInfo.getRwd().get(i).getJb());
                                }
                            }else if("2".equals(mInfo.getRwd().get(i).getLpe())){

                                // lpe "2" is a count step. Reaching the target bdzxx pays
                                // rewardCoins and closes the step. Below the target but with
                                // curRewardNum above 0, rewardCoins is paid and reset to 0 while
                                // status stays 0. For example, with target "3", count 1 and
                                // rewardCoins 20, 20 is paid now; at count 3 whatever rewardCoins
                                // holds then is paid and the step closes.
                                if(mInfo.getRwd().get(i).getStatus() == 0){
                                    if(mInfo.getRwd().get(i).getCurRewardNum() >= Integer.parseInt(mInfo.getRwd().get(i).getBdzxx())){

                                        // This local shadows the rewardCoin field, which stays
                                        // untouched.
                                        int rewardCoin = mInfo.getRwd().get(i).getRewardCoins();
                                        mInfo.getRwd().get(i).setStatus(1);

                                        GlobalParams.getInstance().saveUserGold(GlobalParams.getInstance().obtainUserGold() + rewardCoin);
                                        //保存获取金币记录
                                        TokenRecord tokenRecord = new TokenRecord();
                                        tokenRecord.setType(0);
                                        tokenRecord.setCoins(rewardCoin);
                                        tokenRecord.setDateTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
                                        tokenRecord.setOfferName(mInfo.getAname());
                                        tokenRecord.setOfferLogo(mInfo.getLogo());
                                        MethodUtil.INSTANCE.saveTokenRecord(tokenRecord);
                                        totalResultCoin += rewardCoin;

                                        // Zeroing after payment keeps a later pass from paying the
                                        // same coins again.
                                        mInfo.getRwd().get(i).setRewardCoins(0);
                                        resultOfferList.add(mInfo);
                                    }else if(mInfo.getRwd().get(i).getCurRewardNum() > 0){

                                        int rewardCoin = mInfo.getRwd().get(i).getRewardCoins();

                                        GlobalParams.getInstance().saveUserGold(GlobalParams.getInstance().obtainUserGold() + rewardCoin);
                                        //保存获取金币记录
                                        TokenRecord tokenRecord = new TokenRecord();
                                        tokenRecord.setType(0);
                                        tokenRecord.setCoins(rewardCoin);
                                        tokenRecord.setDateTime(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
                                        tokenRecord.setOfferName(mInfo.getAname());
                                        tokenRecord.setOfferLogo(mInfo.getLogo());
                                        MethodUtil.INSTANCE.saveTokenRecord(tokenRecord);
                                        totalResultCoin += rewardCoin;

                                        mInfo.getRwd().get(i).setRewardCoins(0);
                                        resultOfferList.add(mInfo);

                                    }
                                }
                            }
                        }
                    }

                    // Saving writes back the new status and zeroed rewardCoins, so checkInstalled
                    // on the next pass reloads paid steps as paid.
                    FileUtil.saveObject(getContext(), FileUtil.installedOffer, GsonUtils.toJson(GlobalParams.getInstance().getInstalledApps()));

                    boxLogic();
                    EventBus.getDefault().post(GlobalParams.EVENTBUS_GOLD_REFRESH);

                    mAdapter.notifyDataSetChanged();

                    // For each credited step, the same four offer fields go under collect_reward
                    // to both the server point and Firebase.
                    if(!resultOfferList.isEmpty()){
                        for(OfferData.OfferInfo mResultInfo : resultOfferList){
                            RequestBody requestBody = new MParams().add("jc", "collect_reward")
                                    .add("ca", mResultInfo.getPna())
                                    .add("cb", mResultInfo.getKed())
                                    .add("cc", mResultInfo.getBxd())
                                    .add("cd", mResultInfo.getJqdc()).getRequestBody();
                            IdiomaticUtil.buryingPoint(requestBody);
                            Bundle bundle = new Bundle();
                            bundle.putString("ca", mResultInfo.getPna());
                            bundle.putString("cb", mResultInfo.getKed());
                            bundle.putString("cc", mResultInfo.getBxd());
                            bundle.putString("cd", mResultInfo.getJqdc());
                            FirebasePoint.getInstance().writeFirebasePoint("collect_reward", bundle);
                        }

                        // The dialog needs an attached activity. If the callback arrives after the
                        // fragment is detached, coins are still credited but no dialog appears.
                        if(isAdded()){
                            // totalResultCoin sums every step credited in this pass.
                            RewardDialog dialog = new RewardDialog(getActivity(), totalResultCoin, 1);
                            dialog.setOnRedeem(new RewardDialog.OnRedeem() {
                                @Override
                                public void redeem(Configure.CashInfo cashInfo) {

                                    // Cash option key "T" opens the two-stage withdraw flow; any
                                    // other key switches MainActivity to page 2.
                                    if(cashInfo.getSkey().equals("T")){
                                        TWithdrawDialog tWithdrawDialog = new TWithdrawDialog(requireActivity());
                                        tWithdrawDialog.setOnDetail(new TWithdrawDialog.OnDetail() {
                                            @Override
                                            public void onDetail() {
                                                TFinishDialog tfinishDialog = new TFinishDialog(requireActivity());
                                                tfinishDialog.show();
                                            }
                                        });
                                        tWithdrawDialog.show();
                                    }else {
                                        MainActivity.getInstance().setCurrentPage(2);
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }

                }, throwable -> {
                    if(refreshLayout != null) refreshLayout.finishRefresh();
                    if(mProgressLoading != null && mProgressLoading.isShowing()) mProgressLoading.dismiss();

                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                }));
    }

    private void boxLogic() {
        if(GlobalParams.getInstance().obtainWithdrawalMethod()){
            //真实提现
            if(!GlobalParams.getInstance().obtainReallyReward()){
                reallyCondition();
            }
        }else {
            //金币模式
            if(!GlobalParams.getInstance().obtainBogusReward()){
                bogusCondition();
            }
        }

    }

    private void bogusCondition() {
        for(OfferData.OfferInfo mInfo : GlobalParams.getInstance().getInstalledApps()){
            mInfo.getPlayTime();
        }
    }

    private void reallyCondition() {

    }

    private void checkInstalled() {

        addDisposable(Observable.just("")
                .map(new Function<String, List<OfferData.OfferInfo>>() {
                    @Override
                    public List<OfferData.OfferInfo> apply(String s) throws Exception {
                        List<OfferData.OfferInfo> offerInfoList;
                        // A null read gives an empty list, which then empties installedApps.
                        String installedOfferStr = (String) FileUtil.getObject(getActivity(), FileUtil.installedOffer);
                        if (installedOfferStr != null) {
                            offerInfoList = GsonUtils.fromJson(installedOfferStr, new TypeToken<List<OfferData.OfferInfo>>() {
                            }.getType());
                        } else {
                            offerInfoList = new ArrayList<>();
                        }
                        return offerInfoList;
                    }
                })
                // Runs in place: the play-time pass and the crediting that follow must see the
                // reloaded list, or a late swap drops play time or credits a step twice.
                .subscribe(offerInfos -> {
                    List<OfferData.OfferInfo> installedList = new ArrayList<>();
                    for(OfferData.OfferInfo mInfo : offerInfos){
                        // Offers whose package is no longer installed are dropped from the shared
                        // list and, through the save below, from the file too.
                        if(AppUtils.isAppInstalled(mInfo.getPna())) installedList.add(mInfo);
                    }
                    GlobalParams.getInstance().installedApps = installedList;
                    FileUtil.saveObject(getContext(), FileUtil.installedOffer, GsonUtils.toJson(GlobalParams.getInstance().getInstalledApps()));
                }, throwable -> {
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                }));
    }


    private boolean giveRequest(){
        // Mirrors the branch in onViewCreated: true only for FULL_OPEN, or for ONLY_BUY_VOLUME
        // while buyVolume() holds.
        if(tenJinStatus.equals(Enumerate.FULL_OPEN)){
            return true;
        }else if(tenJinStatus.equals(Enumerate.ONLY_BUY_VOLUME)){
            return GlobalParams.getInstance().buyVolume();
        }else {
            return false;
        }
    }

    private void showMenu(){
        if(menuPop == null){
            menuView = LayoutInflater.from(getContext()).inflate(com.garrilio.accumulate.R.layout.layout_pop, null);
            menuPop = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPop.setFocusable(true);
            menuPop.setOutsideTouchable(true);
            //设置弹窗的背影
            menuPop.setBackgroundDrawable(new BitmapDrawable());
            menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //给占位布局设置监听
            menuView.findViewById(com.garrilio.accumulate.R.id.menu_item).setOnClickListener(view -> {
                startActivity(new Intent(getContext(), MeActivity.class));
                menuPop.dismiss();
            });
        }
        menuPop.showAsDropDown(mProgressBinding.rewardMenu, -menuView.getMeasuredWidth() + mProgressBinding.rewardMenu.getWidth() + 40, 0);
    }

}
