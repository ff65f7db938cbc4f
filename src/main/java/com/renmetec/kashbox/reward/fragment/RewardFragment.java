/*
 * Shows the reward screen: the user's gold, the selected payout account and a list of payout
 * options loaded from the server. Each onResume refreshes the account header from MethodUtil, then
 * calls requestData. requestData chains a user-info request, which saves the user id and country,
 * into a config request. It then filters the config's payout list against a locally saved list
 * into mCashInfos, which RewardAdapter displays. Pull-to-refresh, the error page and
 * EVENTBUS_UP_DATA from ChannelDialog also call requestData, while EVENTBUS_GOLD_REFRESH only
 * redraws the gold and the adapter. onDestroyView releases the EventBus registration and the
 * current load.
 */
package com.renmetec.kashbox.reward.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.FragmentRewardBinding;
import com.garrilio.accumulate.path.bean.Account;
import com.garrilio.accumulate.util.CacheUtil;
import com.garrilio.accumulate.util.CashOutUtil;
import com.garrilio.accumulate.util.MethodUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.bean.UserInfo;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.activity.MeActivity;
import com.renmetec.kashbox.main.activity.WithdrawMethodActivity;
import com.renmetec.kashbox.main.dialog.LoadingDialog;
import com.renmetec.kashbox.retrofit.RetrofitManager;
import com.renmetec.kashbox.retrofit.bean.ResponseModel;
import com.renmetec.kashbox.reward.adapter.RewardAdapter;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.MParams;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardFragment extends Fragment {

    private static final String TAG = "RewardFragment";

    private FragmentRewardBinding mRewardBinding;

    /**
     * Created by the first successful load of each view, and set back to null in onDestroyView.
     */
    private RewardAdapter mAdapter;

    /**
     * The same list instance is handed to the adapter. It is cleared and refilled in place, so
     * notifyDataSetChanged shows the new entries.
     */
    private final List<Configure.CashInfo> mCashInfos=new ArrayList<>();

    /**
     * Stays true until a load succeeds. Only results that arrive while it is true switch between
     * the list and the error page, so later failures keep whatever is on screen.
     */
    private boolean isFirstOpen=true;

    private Disposable mRewardDisposable;
    /**
     * Counts requestData calls so a callback can tell whether it belongs to the latest load. For
     * example, loads 1 and 2 overlap. When load 1 finishes, 1 != 2, so the field now holding load
     * 2 is left alone.
     */
    private int mRewardLoads;

    /**
     * Shown while the first load runs. The first result of any load, success or error, dismisses
     * it.
     */
    private LoadingDialog mDialog;

    private String tenJinStatus;
    private PopupWindow menuPop;
    private View menuView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRewardBinding=FragmentRewardBinding.inflate(inflater, container, false);
        return mRewardBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tenJinStatus= GlobalParams.getInstance().obtainSwitchControl();
        IdiomaticUtil.buryingPoint(new MParams().add("jc", "view_redeem").getRequestBody());
        initView();
    }

    private void initView(){
        // Registers in initView and unregisters in onDestroyView, so onEvent only runs while a
        // view exists.
        EventBus.getDefault().register(this);
        mRewardBinding.rvReward.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        IdiomaticUtil.setUserGoldCoin(getContext(),mRewardBinding.rewardGold,mRewardBinding.rewardDivisor);
        // Refresh is pull-down only. Paging is switched off.
        mRewardBinding.rewardRefresh.setEnableAutoLoadMore(false);
        mRewardBinding.rewardRefresh.setEnableLoadMore(false);

        mRewardBinding.rewardRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(refreshLayout);
            }
        });
        mDialog=new LoadingDialog(getContext());
        mDialog.show();
        // autoRefresh fires onRefresh, so requestData gets the layout and its spinner is stopped
        // when the load ends.
        mRewardBinding.rewardErrPage.llErr.setOnClickListener(view -> mRewardBinding.rewardRefresh.autoRefresh());

        mRewardBinding.rewardMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MeActivity.class));
            }
        });
        // The avatar is replaced only for non-guest users with a URL. Otherwise the layout's own
        // image stays.
        if (CacheUtil.INSTANCE.isGuest()==false && !TextUtils.isEmpty(CacheUtil.INSTANCE.getUurl())){
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(80)))
                    .priority(Priority.HIGH);
            Glide.with(this)
                    .load(CacheUtil.INSTANCE.getUurl())
                    .apply(options)
                    .into(mRewardBinding.rewardMenu);
        }
        mRewardBinding.rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), WithdrawMethodActivity.class);
                i.putExtra("proccessMode",0);
                startActivity(i);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first entry in MethodUtil's account list is the current account. Its icon position
        // indexes the country's icon list, and any country other than the three matched ones uses
        // getUs_icons().
        if(!MethodUtil.INSTANCE.getCurAcList().isEmpty()){
            Account curAccount = MethodUtil.INSTANCE.getCurAcList().get(0);
            if (GlobalParams.getInstance().obtainCountry().trim().equals(GlobalParams.BaXi)) {
                localLoadCornerImage(getContext(),MethodUtil.INSTANCE.getBr_icons().get(curAccount.getIconPosition()),mRewardBinding.ivCurChannelIcon, 8);
            } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.ELuoSi)) {
                localLoadCornerImage(getContext(),MethodUtil.INSTANCE.getRu_icons().get(curAccount.getIconPosition()),mRewardBinding.ivCurChannelIcon, 8);
            } else if (GlobalParams.getInstance().obtainCountry().equals(GlobalParams.YinNi)) {
                localLoadCornerImage(getContext(),MethodUtil.INSTANCE.getIn_icons().get(curAccount.getIconPosition()),mRewardBinding.ivCurChannelIcon, 8);
            }else{
                localLoadCornerImage(getContext(),MethodUtil.INSTANCE.getUs_icons().get(curAccount.getIconPosition()),mRewardBinding.ivCurChannelIcon, 8);
            }

            mRewardBinding.ivAddAccount.setVisibility(View.INVISIBLE);
            mRewardBinding.rlCurAccount.setVisibility(View.VISIBLE);
            mRewardBinding.tvAccount.setText(curAccount.getAccount());
        } else {
            mRewardBinding.ivAddAccount.setVisibility(View.VISIBLE);
            mRewardBinding.rlCurAccount.setVisibility(View.GONE);
        }
        // Reloads on every resume, without a refresh layout to finish.
        requestData(null);
    }

    /**
     * Loads a drawable resource id with a centre crop and rounded corners. The corners value is
     * converted from dp, so 8 becomes SizeUtils.dp2px(8) pixels.
     */
    private void localLoadCornerImage(Context context, int resource, ImageView image, int corners) {
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(corners)))
                .priority(Priority.HIGH);
        Glide.with(context)
                .load(resource)
                .apply(options)
                .into(image);
    }

    public void requestData(RefreshLayout refreshLayout){
        // The system http.agent property is read into the static GlobalParams.userAgent only while
        // that value equals "". Later calls reuse it.
        if (GlobalParams.userAgent.equals("")) {
            GlobalParams.userAgent = System.getProperty("http.agent");
        }
        final int load=++mRewardLoads;
        mRewardDisposable= RetrofitManager.getInstance()
        .yjyhd(new MParams().add("kow", GlobalParams.userAgent).add("oyq", Locale.getDefault().getLanguage()).getRequestBody())
        .flatMap(new Function<ResponseModel<UserInfo>, ObservableSource<ResponseModel<Configure>>>() {
            @Override
            public ObservableSource<ResponseModel<Configure>> apply(ResponseModel<UserInfo> model) throws Exception {
                // User info is saved only for a success with a body. The config request runs
                // either way, so a failed user-info response still loads the options.
                if(model.isSuccess() && model.getBox()!=null){
                    GlobalParams.getInstance().saveUserId(model.getBox().getHkid());
                    GlobalParams.getInstance().saveCountry(model.getBox().getNccot().trim());
                }
                return RetrofitManager.getInstance().yjpz(new MParams().getRequestBody());
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> {
                    try{
                        Configure.CashOut cashOut= model.getBox().getJiatx().get(0);
                        IdiomaticUtil.cashList = cashOut.getBox3();
                    }catch (Exception e){
                        // keep the previous cash list when the config has none
                    }
                    // The layout is only non-null for pull-to-refresh and the error-page tap.
                    if(refreshLayout!=null){
                        refreshLayout.finishRefresh();
                    }

                    if(mDialog!= null && mDialog.isShowing()){
                        mDialog.dismiss();
                    }

                    // The first success shows the list and hides the error page.
                    if(isFirstOpen){
                        mRewardBinding.rvReward.setVisibility(View.VISIBLE);
                        mRewardBinding.rewardErrPage.getRoot().setVisibility(View.GONE);
                        isFirstOpen = false;
                    }

                    // Gold is redrawn after every load.
                    IdiomaticUtil.setUserGoldCoin(getContext(),mRewardBinding.rewardGold,mRewardBinding.rewardDivisor);

                    // An entry with getSkey() "T" is added once for each local entry that has the
                    // same tid. For example, a tid listed twice in getCashInfos() appears twice,
                    // and one missing there is hidden.
                    // A config without its payout list keeps the options on screen.
                    if(model.isSuccess() && model.getBox()!=null && model.getBox().getJiatx().get(0).getBox3()!=null){
                        // The list is only cleared once a new payout list is known to exist. If
                        // getJiatx() is empty, get(0) throws, and RxJava sends that to the error
                        // handler instead.
                        mCashInfos.clear();

                        // entries keyed "T" are only shown when they are also in the local cash list
                        List<Configure.CashInfo> cashList = model.getBox().getJiatx().get(0).getBox3();
                        List<Configure.CashInfo> savedInfos = CashOutUtil.INSTANCE.getCashInfos();
                        for (Configure.CashInfo cashInfo : cashList) {
                            // The null check keeps entries without a key in the unfiltered branch.
                            if (cashInfo.getSkey() != null && cashInfo.getSkey().equals("T")) {
                                for (Configure.CashInfo savedInfo : savedInfos) {
                                    if (cashInfo.getTid().equals(savedInfo.getTid())){
                                        mCashInfos.add(cashInfo);
                                    }
                                }
                            }else{
                                mCashInfos.add(cashInfo);
                            }
                        }

                        if(mAdapter==null){
                            mAdapter=new RewardAdapter(getContext(),mCashInfos);
                            // Tapping an item switches MainActivity to page 0.
                            mAdapter.setItemClick(() ->  MainActivity.getInstance().setCurrentPage(0));
                            mRewardBinding.rvReward.setItemAnimator(new DefaultItemAnimator());
                            mRewardBinding.rvReward.setAdapter(mAdapter);
                        }else{
                            mAdapter.notifyDataSetChanged();
                        }
                        // MainActivity receives the full server list, not the filtered mCashInfos.
                        MainActivity.getInstance().updatePayoutInactiveAndQueue(model.getBox().getJiatx().get(0).getBox3());
                    }
                    // Nulls the field once the latest load finishes, so the next requestData starts
                    // with a fresh subscription. An older load leaves a newer one running.
                    if(load==mRewardLoads) rewardDispose();
        },throwable -> {
            if(refreshLayout!=null){
                refreshLayout.finishRefresh();
            }

            if(mDialog!= null && mDialog.isShowing()){
                mDialog.dismiss();
            }

            // The error page appears only if no load has succeeded for this view yet.
            if(isFirstOpen){
                mRewardBinding.rvReward.setVisibility(View.GONE);
                mRewardBinding.rewardErrPage.getRoot().setVisibility(View.VISIBLE);
            }
            Log.e(TAG,String.valueOf(throwable.getMessage()));
            if(load==mRewardLoads) rewardDispose();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data){
        if(data.equals(GlobalParams.EVENTBUS_GOLD_REFRESH)){
            IdiomaticUtil.setUserGoldCoin(getContext(),mRewardBinding.rewardGold,mRewardBinding.rewardDivisor);
            if(mAdapter!=null){
                if(mAdapter.curChangePosition!=-1){
                    mAdapter.notifyItemChanged(mAdapter.curChangePosition);
                }else{
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (data.equals(GlobalParams.EVENTBUS_UP_DATA)){
            requestData(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Disposing here keeps a late result from reaching a destroyed binding.
        rewardDispose();
        // A new view gets its own adapter and first-open handling from the next load.
        mAdapter=null;
        isFirstOpen=true;
    }

    private void rewardDispose(){
        if(mRewardDisposable!=null){
            mRewardDisposable.dispose();
            mRewardDisposable=null;
        }
    }

    /**
     * The popup is built and measured once, then reused. The x offset is -popupWidth + anchorWidth
     * + 40, so a 300-pixel popup under a 100-pixel anchor is shifted by -160 pixels. This lines up
     * the right edges, then moves the popup 40 pixels right.
     */
    private void showMenu() {
        if (menuPop == null) {
            menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop, null);
            menuPop = new PopupWindow(menuView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable, with a background set, lets a tap outside or
            // the back key close the popup.
            menuPop.setFocusable(true);
            menuPop.setOutsideTouchable(true);
            menuPop.setBackgroundDrawable(new BitmapDrawable());
            menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            menuView.findViewById(R.id.menu_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), MeActivity.class));
                    menuPop.dismiss();
                }
            });
        }
        menuPop.showAsDropDown(mRewardBinding.rewardMenu, -menuView.getMeasuredWidth() + mRewardBinding.rewardMenu.getWidth() + 40, 0);
    }
}
