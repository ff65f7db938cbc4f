/*
 * Runs the app's launch screen. It starts background fetches of server settings, a user id, the
 * advertising id and the install referrer, and loads cached app and offer lists into GlobalParams
 * and IdiomaticUtil. It then either shows Google, guest and skip login choices or goes straight to
 * an eight-second progress bar that opens MainActivity when it reaches 100. Control runs from
 * onCreate through initView to checkNotificationPermission and showLoginOrProgress, and every
 * login path ends in startProgress. The settings response and startProgress share the animator
 * field and GlobalParams.emulator and vpn, so whichever happens last decides whether the progress
 * pauses. Every Rx subscription goes into one CompositeDisposable that onDestroy disposes.
 */
package com.renmetec.kashbox.main.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.garrilio.accumulate.R;
import com.garrilio.accumulate.databinding.ActivitySplashBinding;
import com.garrilio.accumulate.path.ApiHelper;
import com.garrilio.accumulate.util.CacheUtil;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.GeneralApplication;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.retrofit.RetrofitManager;
import com.renmetec.kashbox.utils.DeviceInfoClient;
import com.renmetec.kashbox.utils.FileUtil;
import com.renmetec.kashbox.utils.FirebasePoint;
import com.renmetec.kashbox.utils.IdiomaticUtil;
import com.renmetec.kashbox.utils.MParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    private CompositeDisposable mSplashDisposable;
    private ActivitySplashBinding mSplashBinding; //splash界面

    /**
     * The retry check is userRequest <= 3, so the values 0, 1, 2 and 3 each allow one more call:
     * at most four retries after the first request, five requests in all.
     */
    private int userRequest = 0;  //用户信息请求次数
    /**
     * Same bound as userRequest: the check is settingRequest <= 3, giving at most four retries
     * after the first settings request.
     */
    private int settingRequest = 0; //setting请求次数
    /**
     * The check is adIdCount < 10, so an empty advertising id is retried at most ten times after
     * the first attempt.
     */
    private int adIdCount = 0;  //获取ID次数
    private final long openSplashTime = System.currentTimeMillis();
    /**
     * Caps the one-second delayed install referrer retries; a retry is scheduled only while this
     * is below 8.
     */
    private int referRepeat = 0;
    /**
     * Stays null until startProgress creates it, so getSetting, the policy click and onResume must
     * null-check before pausing or resuming it.
     */
    private ValueAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(mSplashBinding.getRoot());

        // Email and profile are requested so that cacheInfo can read the display name and photo
        // URL of the signed-in account.
        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build());

        // The referrer lookup starts before any view setup and runs independently of the login
        // choice.
        getAppReferrer();


        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning here keeps the pause in place when the user comes back to this screen.
        if (progressBlocked()) {
            return;
        }
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * "2" in GlobalParams.emulator or GlobalParams.vpn, as set by getSetting, means the progress
     * stays paused on an emulator or VPN device.
     */
    private boolean progressBlocked() {
        return (GlobalParams.emulator.equals("2") && DeviceUtils.isEmulator())
                || (GlobalParams.vpn.equals("2") && DeviceInfoClient.currentDeviceInVPN());
    }

    /**
     * Built in onCreate; login needs it to be set before any button can call it.
     */
    GoogleSignInClient mGoogleSignInClient;

    private void login() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Request code 1019 must match the check in onActivityResult, or the sign-in result is
        // ignored.
        startActivityForResult(signInIntent, 1019);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1019) {
            // getSignedInAccountFromIntent handles any result code, so a cancelled sign-in also
            // reaches handleSignInResult and fails there.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. The catch
            // records the user as a guest, and the progress starts in both cases.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            cacheInfo(account);
        } catch (ApiException e) {
            cacheInfo(null);
        }
        startProgress();
    }

    /**
     * A null account marks the user as a guest. A real account stores the name and photo URL,
     * clears the guest flag and logs suc_login with ca set to google.
     */
    private void cacheInfo(GoogleSignInAccount account) {
        if (account != null) {
            CacheUtil.INSTANCE.setName(account.getDisplayName());
            CacheUtil.INSTANCE.setGuest(false);
            // Any failure while reading the photo URL is swallowed, so the name is kept and the
            // suc_login event is still logged.
            try {
                if (account.getPhotoUrl() != null) {
                    CacheUtil.INSTANCE.setUurl(account.getPhotoUrl().toString());
                    // has_photo is logged only when the account has a photo URL.
                    ApiHelper.INSTANCE.logEvent("has_photo", new Bundle());
                }
            } catch (Exception e) {

            }
            Bundle bundle = new Bundle();
            bundle.putString("ca", "google");

            ApiHelper.INSTANCE.logEvent("suc_login", bundle);
        } else {
            CacheUtil.INSTANCE.setGuest(true);
        }
    }

    /**
     * 初始化显示
     */
    private void initView() {
        //获取googleid
        splashGetAdId();
        // Pausing before opening the policy page keeps the progress from finishing while the page
        // is shown. onResume resumes it on return unless progressBlocked holds.
        mSplashBinding.splashPolicy.setOnClickListener(v -> {
            if (animator != null) {
                animator.pause();
            }
            startActivity(new Intent(SplashActivity.this, WebActivity.class));
        });
        mSplashBinding.llLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three entry buttons do nothing but show a hint until the privacy checkbox is
                // ticked.
                if (!mSplashBinding.cb.isChecked()) {
                    ToastUtils.showShort(getString(R.string.privacy_hint));
                    return;
                }
                login();

            }
        });
        mSplashBinding.llLoginAsGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mSplashBinding.cb.isChecked()) {
                    ToastUtils.showShort(getString(R.string.privacy_hint));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ca", "guest");

                ApiHelper.INSTANCE.logEvent("suc_login", bundle);
                // Guest and skip behave the same: both mark the user as a guest and differ only in
                // the ca value of the suc_login event.
                CacheUtil.INSTANCE.setGuest(true);

                startProgress();

            }
        });
        mSplashBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mSplashBinding.cb.isChecked()) {
                    ToastUtils.showShort(getString(R.string.privacy_hint));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ca", "skip");

                ApiHelper.INSTANCE.logEvent("suc_login", bundle);
                CacheUtil.INSTANCE.setGuest(true);

                startProgress();

            }
        });


        //隐私政策文字加下划线
        mSplashBinding.splashPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //获取userAgent
        GlobalParams.userAgent = System.getProperty("http.agent");
        //获取配置
        getSetting();
        //获取用户信息
        getUserInfo();
        //启动APP打点
        splashBuryingPoint(new MParams().add("jc", "start_app").add("ca", NetworkUtils.isWifiConnected() ? 2 : 1).getRequestBody());
        // start_app is reported twice, once to the server through splashBuryingPoint and once to
        // Firebase here, both with ca 2 on Wi-Fi and 1 otherwise.
        Bundle bundle = new Bundle();
        bundle.putInt("ca", NetworkUtils.isWifiConnected() ? 2:1);
        FirebasePoint.getInstance().writeFirebasePoint("start_app",bundle);
        //检查通知权限
        checkNotificationPermission();

        //获取安装之前应用
        Disposable beforeInstallsDisposable = Observable.just("").map(s -> {
                    // The file is read on the io thread and the result is assigned on the main
                    // thread. A missing entry (null) becomes an empty list, so
                    // GlobalParams.beforeInstalls is never set to null here.
                    String data_files = (String) FileUtil.getObject(SplashActivity.this, FileUtil.beforeInstalls);
                    List<String> beforeInstalls;
                    if (data_files == null) {
                        beforeInstalls = new ArrayList<>();
                    } else {
                        beforeInstalls = GsonUtils.fromJson(data_files, new TypeToken<List<String>>() {
                        }.getType());
                    }
                    return beforeInstalls;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beforeInstalls -> GlobalParams.beforeInstalls = beforeInstalls, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
        // Each load is registered so onDestroy can cancel it if the screen closes first.
        addDisposable(beforeInstallsDisposable);

        //获取已安装的应用
        Disposable alreadyInstallsDisposable = Observable.just("").map(s -> {
            // Same pattern as the previous block, filling GlobalParams.alreadyInstalls.
            String data_files = (String) FileUtil.getObject(SplashActivity.this, FileUtil.alreadyInstalls);
            List<String> alreadyInstalls;
            if (data_files == null) {
                alreadyInstalls = new ArrayList<>();
            } else {
                alreadyInstalls = GsonUtils.fromJson(data_files, new TypeToken<List<String>>() {
                }.getType());
            }
            return alreadyInstalls;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(alreadyInstalls -> GlobalParams.alreadyInstalls = alreadyInstalls, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
        addDisposable(alreadyInstallsDisposable);

        //获取点击的普通offer ID
        addDisposable(Observable.just("").map(s -> {
            // Stored offer ids are parsed the same way, with null giving an empty list.
            String clicks = (String) FileUtil.getObject(SplashActivity.this, FileUtil.clickOffer);
            List<String> list;
            if (clicks == null) {
                list = new ArrayList<>();
            } else {
                list = GsonUtils.fromJson(clicks, new TypeToken<List<String>>() {
                }.getType());
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // Merges into the existing clickOffers list, skipping ids already present, so entries
            // added elsewhere stay and the file adds no duplicates.
            for (String item : list) {
                if (!GlobalParams.clickOffers.contains(item)) {
                    GlobalParams.clickOffers.add(item);
                }
            }
        }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage()))));

        //获取点击的appnext offer ID
        addDisposable(Observable.just("").map(s -> {
            String clicks = (String) FileUtil.getObject(SplashActivity.this, FileUtil.appNextClickOffers);
            List<OfferData.OfferInfo> list;
            if (clicks == null) {
                list = new ArrayList<>();
            } else {
                list = GsonUtils.fromJson(clicks, new TypeToken<List<OfferData.OfferInfo>>() {
                }.getType());
                // Unlike the other lists, this merge into IdiomaticUtil.appNextClicks runs inside
                // map on the io thread; the subscriber only logs the size. contains relies on
                // OfferInfo equality to skip duplicates.
                for (OfferData.OfferInfo offerInfo : list) {
                    if (!IdiomaticUtil.appNextClicks.contains(offerInfo)) {
                        IdiomaticUtil.appNextClicks.add(offerInfo);
                    }
                }
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            Log.d(TAG, String.valueOf(list.size()));
        }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage()))));
        // Without usage-stats access, initView ends here, so the system app query below runs only
        // when that permission is granted.
        if (!XXPermissions.isGranted(this, GlobalParams.PACKAGE_USAGE_STATS)) return;
        //获取系统安装的APP
        long endTime = System.currentTimeMillis();
        // 1000L keeps the arithmetic in long. Thirty days is 2,592,000,000 ms, which is more than
        // the int maximum of 2,147,483,647 and would wrap without it.
        long startTime = endTime - 1000L * 60 * 60 * 24 * 30;
        addDisposable(Observable.just("").map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) throws Exception {
                // UsageStatsManager with this service name needs API 22; on older devices the list
                // is left unchanged and true is still returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    @SuppressLint("WrongConstant") UsageStatsManager usageStatsManager =
                            (UsageStatsManager) GeneralApplication.getContext().getSystemService("usagestats");
                    if (usageStatsManager != null) {
                        // This endTime shadows the outer one, but the window still starts at the
                        // outer startTime, thirty days back.
                        long endTime = System.currentTimeMillis();
                        final List<UsageStats> stats =
                                usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_MONTHLY,
                                        startTime, endTime);
                        // Cleared first so the list reflects only this query; a package with
                        // several usage entries is added once.
                        GlobalParams.systemInstalls.clear();
                        for (final UsageStats usageStats : stats) {
                            if (!GlobalParams.systemInstalls.contains(usageStats.getPackageName())) {
                                GlobalParams.systemInstalls.add(usageStats.getPackageName());
                            }
                        }
                    }
                }
                // Returns true whether or not the query ran, so the subscriber's log shows only
                // that the step completed.
                return true;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                    Log.e(TAG, String.valueOf(b));
                },
                Throwable::printStackTrace));
    }

    private void checkNotificationPermission() {
        // Before Android 13 there is no runtime notification permission, so the flow goes straight
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            boolean areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
            if (areNotificationsEnabled) {
                showLoginOrProgress();
            } else {
                boolean permissionCheck = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED;
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
                // isShow is true when the permission is denied and the system suggests a
                // rationale. In that case the flow goes on without asking again.
                boolean isShow = permissionCheck && shouldShowRequestPermissionRationale;

                if (isShow) {
                    showLoginOrProgress();
                } else {
                    // This must be registered before the activity reaches STARTED, or AndroidX
                    // throws. It holds here because the method is reached only from initView
                    // inside onCreate. Granted or denied, the callback goes on to
                    // showLoginOrProgress, so the splash flow continues either way.
                    ActivityResultLauncher<String> launcher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                        @Override
                        public void onActivityResult(Boolean isGranted) {
                            showLoginOrProgress();
                        }
                    });
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        } else {
            showLoginOrProgress();
        }
    }

    private void showLoginOrProgress() {
        // A stored Google account skips the login choices and starts the progress at once, after
        // caching its details again.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            cacheInfo(account);
            startProgress();
        } else {
            // No stored account: show the policy, skip and login controls and hide the progress
            // bar until the user chooses.
            mSplashBinding.llPolicy.setVisibility(View.VISIBLE);
            mSplashBinding.tvSkip.setVisibility(View.VISIBLE);
            mSplashBinding.llLogin.setVisibility(View.VISIBLE);
            mSplashBinding.splashProgress.setVisibility(View.GONE);
            ApiHelper.INSTANCE.logEvent("view_login", new Bundle());

        }
    }

    private void startProgress() {
        // The login controls are hidden while the progress bar runs.
        mSplashBinding.tvSkip.setVisibility(View.INVISIBLE);
        mSplashBinding.llLogin.setVisibility(View.INVISIBLE);
        mSplashBinding.splashProgress.setVisibility(View.VISIBLE);
        mSplashBinding.llPolicy.setVisibility(View.INVISIBLE);
        // Counts from 0 to 100 over 8000 ms, about 80 ms per step. The final frame delivers 100,
        // which opens MainActivity and finishes this screen.
        animator = ValueAnimator.ofInt(0, 100).setDuration(8000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                mSplashBinding.splashProgress.setProgress(currentValue);
                // The check is for exactly 100, which only the last frame produces, so
                // MainActivity is started once per animator.
                if (currentValue == 100) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
        animator.start();
        // Settings that arrived before this point could not pause an animator.
        if (progressBlocked()) {
            animator.pause();
        }
        ApiHelper.INSTANCE.logEvent("view_startpage", new Bundle());
    }


    private void splashGetAdId() {
        addDisposable(Observable.just("").map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                // Runs on the io thread because this lookup is done off the main thread.
                return DeviceInfoClient.getGoogleAdId(getApplication());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // An empty id triggers an immediate new attempt, with its own disposable, until
            // adIdCount reaches 10. After that no id is saved from this screen.
            if (TextUtils.isEmpty(s)) {
                if (adIdCount < 10) {
                    adIdCount++;
                    splashGetAdId();
                }
            } else {
                Log.e("googleId", s);
                GlobalParams.getInstance().saveGoogleAdid(s);
            }
        }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage()))));
    }

    /**
     * 获取用户id
     */
    private void getUserInfo() {
        // An already stored user id skips the request entirely, so the retry counter only matters
        // on a first launch or when nothing was saved.
        if (!TextUtils.isEmpty(GlobalParams.getInstance().obtainUserId())) {
            return;
        }
        // userAgent is set in initView just before this call, but it is read again here if it was
        // left as an empty string.
        if (GlobalParams.userAgent.equals("")) {
            GlobalParams.userAgent = System.getProperty("http.agent");
        }

        Disposable userInfoDisposable = RetrofitManager.getInstance()
                .yjyhd(new MParams().add("kow", GlobalParams.userAgent).add("oyq", Locale.getDefault().getLanguage()).getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoModel -> {
                    if (userInfoModel.isSuccess() && userInfoModel.getBox() != null) {
                        // The id and the trimmed country are stored only when the response
                        // succeeds and carries a box.
                        GlobalParams.getInstance().saveUserId(userInfoModel.getBox().getHkid());
                        GlobalParams.getInstance().saveCountry(userInfoModel.getBox().getNccot().trim());
                    }
                    // A successful response without an id is also retried. With userRequest from 0
                    // to 3 that is four retries, five requests in all.
                    if (TextUtils.isEmpty(GlobalParams.getInstance().obtainUserId()) && userRequest <= 3) {
                        userRequest++;
                        getUserInfo();
                    }
                }, throwable -> {
                    // Network or parse errors share the same counter, so success and error retries
                    // together stay within four.
                    if (userRequest <= 3) {
                        userRequest++;
                        getUserInfo();
                    }
                    Log.e(TAG, String.valueOf(throwable.getMessage()));
                });
        addDisposable(userInfoDisposable);
    }


    /**
     * 获取服务端配置
     */
    private void getSetting() {
        Disposable settingDisposable = RetrofitManager.getInstance().yjpz(new MParams().getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(configureModel -> {
                            //解析配置
                            if (configureModel.isSuccess() && configureModel.getBox() != null) {
                                if (configureModel.getBox().getDk() != null) {
                                    //解析ab test
                                    if (configureModel.getBox().getDk().getCupin5s() != null) {
                                        if (configureModel.getBox().getDk().getCupin5s().getHsm3() != null) {
                                            // Saved as the switch control; whether it is empty
                                            // decides below whether settings are fetched again.
                                            String hsm3 = configureModel.getBox().getDk().getCupin5s().getHsm3();
                                            GlobalParams.getInstance().saveSwitchControl(hsm3);
                                        }
                                    }
                                    if (configureModel.getBox().getDk().getCupin18s() != null) {
                                        //获取是否使用模拟器
                                        if (configureModel.getBox().getDk().getCupin18s().getHsm19() != null) {
                                            // Stored in GlobalParams.emulator so that
                                            // progressBlocked can check it later. The pause here
                                            // only reaches an animator that startProgress has
                                            // already created.
                                            String isEmu = GlobalParams.emulator = configureModel.getBox().getDk().getCupin18s().getHsm19();
                                            if (DeviceUtils.isEmulator()) {
                                                if (isEmu.equals("2")) {
                                                    if (animator!=null){
                                                        animator.pause();
                                                    }
                                                    mSplashBinding.splashTips.setText(getString(R.string.use_vpn_or_emu));
                                                    mSplashBinding.splashTips.setTextColor(Color.parseColor("#ff4444"));
                                                }
                                                // user_simulator is reported on any emulator,
                                                // whatever the flag value.
                                                splashBuryingPoint(new MParams().add("jc", "user_simulator").getRequestBody());
                                            }

                                        }
                                        //获取是否开启VPN
                                        if (configureModel.getBox().getDk().getCupin18s().getHsm18() != null) {
                                            // Stored in GlobalParams.vpn for progressBlocked; as
                                            // above, only an already running animator is paused
                                            // here.
                                            String isVPN = GlobalParams.vpn = configureModel.getBox().getDk().getCupin18s().getHsm18();
                                            if (DeviceInfoClient.currentDeviceInVPN()) {
                                                if (isVPN.equals("2")) {
                                                    if (animator!=null){
                                                        animator.pause();
                                                    }
                                                    mSplashBinding.splashTips.setText(getString(R.string.use_vpn_or_emu));
                                                    mSplashBinding.splashTips.setTextColor(Color.parseColor("#ff4444"));
                                                }
                                                // user_VPN is reported whenever a VPN is detected,
                                                // whatever the flag value.
                                                splashBuryingPoint(new MParams().add("jc", "user_VPN").getRequestBody());
                                            }
                                        }
                                    }


                                }


                                //解析其他奖励频率
                                if (configureModel.getBox().getJlpez() != null) {
                                    // Only the first jlpez entry is read. Its box2 details are
                                    // matched by nkey, and unknown keys are ignored.
                                    Configure.OnlyReward onlyReward = configureModel.getBox().getJlpez().get(0);
                                    List<Configure.RewardDetails> rewardDetails = onlyReward.getBox2();
                                    for (Configure.RewardDetails details : rewardDetails) {
                                        if (details.getNkey().equals("tjtc_frequency")) {
                                            // sss is parsed with Integer.parseInt, so the stored
                                            // frequency and gift coin are whole numbers.
                                            GlobalParams.frequency = Integer.parseInt(details.getSss());
                                        } else if (details.getNkey().equals("newer_gift")) {
                                            GlobalParams.newer_gift_coin = Integer.parseInt(details.getSss());
                                        }
                                    }
                                }

                                // Both steps share this try, so an exception while reading jiatx
                                // also skips the switch_suc report, and any exception is dropped.
                                try {
                                    //解析提现配置
                                    IdiomaticUtil.cashList = configureModel.getBox().getJiatx().get(0).getBox3();
                                    //上报开关配置
                                    Gson gson = new Gson();
                                    // The whole cupin5s object is serialized with Gson and sent as
                                    // the ca value of switch_suc.
                                    String switchJson = gson.toJson(configureModel.getBox().getDk().getCupin5s());
                                    splashBuryingPoint(new MParams().add("jc", "switch_suc").add("ca", switchJson).getRequestBody());
                                } catch (Exception e) {
                                }
                            }
                            // Retries whenever no switch control is stored, even after a
                            // successful response that lacked hsm3. settingRequest is shared with
                            // the error path, so there are at most four retries in all.
                            if (TextUtils.isEmpty(GlobalParams.getInstance().obtainSwitchControl()) && settingRequest <= 3) {
                                settingRequest++;
                                getSetting();
                            }
                        },
                        throwable -> {
                            if (settingRequest <= 3) {
                                settingRequest++;
                                getSetting();
                            }
                            // ABtest_fail is reported for every failed attempt, including each
                            // retry.
                            splashBuryingPoint(new MParams().add("jc", "ABtest_fail").getRequestBody());
                            Log.e(TAG, String.valueOf(throwable.getMessage()));
                        });
        addDisposable(settingDisposable);
    }

    private void addDisposable(Disposable disposable) {
        // Created on first use. Every asynchronous call in this activity registers through here so
        // onDestroy can cancel it.
        if (mSplashDisposable == null) {
            mSplashDisposable = new CompositeDisposable();
        }
        mSplashDisposable.add(disposable);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSplashDisposable != null) {
            // Cancels pending requests and file loads. In RxJava 2, a disposable added to a
            // disposed composite is disposed at once, so calls made after this do not deliver
            // results.
            mSplashDisposable.dispose();
        }
    }

    public void splashBuryingPoint(RequestBody requestBody) {
        // Reports one event to the server and ignores the outcome beyond logging; no retry is made
        // on failure.
        Disposable disposable = RetrofitManager.getInstance().yjddl(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel -> {
                    Log.d(TAG, responseModel.getKol());
                }, throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
        addDisposable(disposable);
    }

    /**
     * 获取安装来源信息
     */
    private void getAppReferrer() {
        InstallReferrerClient referrerClient;
        // A new client is built on each attempt, including the delayed retries.
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails response = referrerClient.getInstallReferrer();
                        //获取推广id
                        String referrerUrl = response.getInstallReferrer();
                        // This exact string is treated as an empty referrer and retried after one
                        // second while referRepeat is below 8. The value is still reported below,
                        // placeholder included.
                        if (referrerUrl.equals("utm_source=(not%20set)&utm_medium=(not%20set)") && referRepeat < 8) {
                            //如果获取的数据为空,则延迟1秒去获取
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getAppReferrer();
                                    referRepeat++;
                                }
                            }, 1000);
                        }
                        // Every OK answer is reported as value_reffer, so a retried lookup can
                        // send several reports.
                        splashBuryingPoint(new MParams().add("jc","value_reffer").add("ca",referrerUrl).getRequestBody());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any non-OK setup code is retried after one second under the same cap of
                    // eight.
                    if (referRepeat < 8) {
                        //连接失败则延迟1秒重试
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getAppReferrer();
                                referRepeat++;
                            }
                        }, 1000);
                    }
                }
                // Each attempt makes a new client, so this one is released once it has answered.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }
}
