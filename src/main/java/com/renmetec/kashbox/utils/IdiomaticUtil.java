package com.renmetec.kashbox.utils;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrilio.accumulate.R;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.renmetec.kashbox.bean.Configure;
import com.renmetec.kashbox.bean.LocalData;
import com.renmetec.kashbox.bean.OfferData;
import com.renmetec.kashbox.common.CommonCallback;
import com.renmetec.kashbox.common.GeneralApplication;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.discover.dialog.DetailsDialog;
import com.renmetec.kashbox.main.activity.DownloadActivity;
import com.renmetec.kashbox.retrofit.RetrofitManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class IdiomaticUtil {
    private static final String TAG = "IdiomaticUtil";
    private static final int MAX_RETRY = 3;
    private static final OkHttpClient trackingClient = new OkHttpClient();
    private static final Random random = new Random();

    /** Cash-out options of the last config (yjpz jiatx[0].box3). */
    public static List<Configure.CashInfo> cashList = new ArrayList<>();
    /** AppNext offers whose click was tracked; persisted under FileUtil.appNextClickOffers. */
    public static List<OfferData.OfferInfo> appNextClicks = Collections.synchronizedList(new ArrayList<>());
    private static final List<OfferData.OfferInfo> allShowOffers = new ArrayList<>();
    private static Disposable googleDownloadDisposable;

    /** Reports an event to the server; fire and forget. */
    public static void buryingPoint(RequestBody requestBody) {
        RetrofitManager.getInstance().yjddl(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> Log.d(TAG, String.valueOf(result.getKol())),
                        throwable -> Log.e(TAG, String.valueOf(throwable.getMessage())));
    }

    /** Shows the balance and what it is worth in the country's currency. */
    public static void setUserGoldCoin(Context context, ScrollingDigitalAnimation gold, TextView divisor) {
        int coins = GlobalParams.getInstance().obtainUserGold();
        gold.setNumberString(String.valueOf(coins));
        // coin rates as DetailsDialog converts them: 2000 per R$, 132 per ruble, 10000 otherwise
        String country = GlobalParams.getInstance().obtainCountry();
        if (GlobalParams.BaXi.equals(country)) {
            divisor.setText(context.getString(R.string.br_gold_divisor, "R$" + obtainTwoDecimal(coins, 2000, 2).replace('.', ',')));
        } else if (GlobalParams.ELuoSi.equals(country)) {
            divisor.setText(context.getString(R.string.ru_gold_divisor, "\u20BD" + obtainTwoDecimal(coins, 132, 2)));
        } else {
            String symbol = GlobalParams.YinNi.equals(country) ? "Rp" : "$";
            divisor.setText(context.getString(R.string.gold_divisor, symbol + obtainTwoDecimal(coins, 10000, 2)));
        }
    }

    /** The built-in links of the local list, in the order of LocalDiscoverAdapter's banners. */
    public static List<LocalData> collocationImg(Context context) {
        List<LocalData> list = new ArrayList<>();
        list.add(new LocalData(1, "Water Puzzle", 100, R.mipmap.icon_water, "https://www.example.com/games/water"));
        list.add(new LocalData(2, "Recoil Shooter", 100, R.mipmap.icon_recoil, "https://www.example.com/games/recoil"));
        list.add(new LocalData(3, "Arrow Path", 150, R.mipmap.icon_arrow, "https://www.example.com/games/arrow"));
        list.add(new LocalData(4, "Impossible Jump", 150, R.mipmap.icon_impossible, "https://www.example.com/games/impossible"));
        list.add(new LocalData(5, "Stick Runner", 200, R.mipmap.icon_stickman, "https://www.example.com/games/stickman"));
        list.add(new LocalData(6, "Warfare Tactics", 200, R.mipmap.icon_warfare, "https://www.example.com/games/warfare"));
        list.add(new LocalData(7, "Mini Racer", 250, R.mipmap.icon_mini, "https://www.example.com/games/mini"));
        list.add(new LocalData(8, "Zigzag Road", 250, R.mipmap.icon_zigzag, "https://www.example.com/games/zigzag"));
        list.add(new LocalData(9, "Block Frenzy", 300, R.mipmap.icon_frenzy, "https://www.example.com/games/frenzy"));
        list.add(new LocalData(10, "Shark Hunt", 300, R.mipmap.icon_shark, "https://www.example.com/games/shark"));
        return list;
    }

    /** Lays the content under a transparent status bar. */
    public static void fullWindow(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** Epoch millis of the next local midnight. */
    public static long getTomorrowZeroMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Updates the installed offers' play time (minutes over 30 days) from usage stats, then tells
     * the callback on the main thread whether any offer has been played for an hour.
     */
    public static void getAppUseTime(CommonCallback<Boolean> callback) {
        long endTime = System.currentTimeMillis();
        long beginTime = endTime - 1000L * 60 * 60 * 24 * 30;
        Observable.fromCallable(() -> {
                    boolean hasHour = false;
                    UsageStatsManager manager = (UsageStatsManager) GeneralApplication.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
                    if (manager != null) {
                        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(beginTime, endTime);
                        for (OfferData.OfferInfo info : new ArrayList<>(GlobalParams.getInstance().getInstalledApps())) {
                            UsageStats usage = stats.get(info.getPna());
                            if (usage != null) {
                                info.setPlayTime((int) (usage.getTotalTimeInForeground() / 60 / 1000));
                            }
                            if (info.getPlayTime() >= 60) {
                                hasHour = true;
                            }
                        }
                    }
                    return hasHour;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onNext, Throwable::printStackTrace);
    }

    /** Refreshes the attribution's ad network, which decides buyVolume(). */
    public static void obtainAdNetwork() {
        InitTenJinSDK.obtainTenJinMsg(InitTenJinSDK.getInstance());
    }

    /** Whether the server offer list is in use: the same rule as the tabs. */
    public static boolean giveRequest() {
        String status = GlobalParams.getInstance().obtainSwitchControl();
        if (Enumerate.FULL_OPEN.equals(status)) {
            return true;
        }
        return Enumerate.ONLY_BUY_VOLUME.equals(status) && GlobalParams.getInstance().buyVolume();
    }

    /** Stops watching the store for the download jumpApp started. */
    public static void googleDownloadDispose() {
        if (googleDownloadDisposable != null) {
            googleDownloadDisposable.dispose();
            googleDownloadDisposable = null;
        }
    }

    /**
     * GET of an ad-network tracking url: type 1 the impression (assign) call on awq, type 2 the
     * click call on ggds. A failed type 1 call is retried, counted in the offer's retryCount.
     */
    public static void appNextRequest(String url, int type, OfferData.OfferInfo info) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            Log.e(TAG, "not a tracking url: " + url);
            return;
        }
        trackingClient.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                retry(url, type, info);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                if (!ok) {
                    retry(url, type, info);
                }
            }
        });
    }

    private static void retry(String url, int type, OfferData.OfferInfo info) {
        if (type == 1 && info.getRetryCount() < MAX_RETRY) {
            info.setRetryCount(info.getRetryCount() + 1);
            appNextRequest(url, type, info);
        }
    }

    /** Tracks an AppNext click on one of the offer's click urls, once per offer. */
    public static void addRandomRequest(OfferData.OfferInfo info) {
        synchronized (appNextClicks) {
            for (OfferData.OfferInfo clicked : appNextClicks) {
                if (TextUtils.equals(clicked.getKed(), info.getKed())) return;
            }
            appNextClicks.add(info);
            FileUtil.saveObject(GeneralApplication.getContext(), FileUtil.appNextClickOffers, GsonUtils.toJson(appNextClicks));
        }
        String[] urls = splitArrayStr(info.getGgds()).split(",");
        appNextRequest(urls[random.nextInt(urls.length)], 2, info);
    }

    /** Turns a JSON array string such as ["u1","u2"] into "u1,u2"; other text is returned as it is. */
    public static String splitArrayStr(String arrayStr) {
        if (!arrayStr.trim().startsWith("[")) {
            return arrayStr;
        }
        return TextUtils.join(",", GsonUtils.fromJson(arrayStr, String[].class));
    }

    /** Remembers every offer shown in the list. */
    public static void addAllShowOffers(List<OfferData.OfferInfo> offers) {
        for (OfferData.OfferInfo offer : offers) {
            boolean known = false;
            for (OfferData.OfferInfo shown : allShowOffers) {
                if (TextUtils.equals(shown.getKed(), offer.getKed())) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                allShowOffers.add(offer);
            }
        }
    }

    public static void startTaskDetail(Context context, OfferData.OfferInfo info) {
        new DetailsDialog(context, info).show();
    }

    /**
     * Opens the offer's app when it is installed. Otherwise opens its link (or its store page),
     * records the click and the pending install, and watches the store for the download.
     */
    public static void jumpApp(Context context, OfferData.OfferInfo info) {
        // ProgressFragment passes GlobalParams.authorizeOffer, which is null after the main prompt
        if (info == null) return;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(info.getPna());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            return;
        }
        if (!GlobalParams.clickOffers.contains(info.getPna())) {
            GlobalParams.clickOffers.add(info.getPna());
            FileUtil.saveObject(context, FileUtil.clickOffer, GsonUtils.toJson(GlobalParams.clickOffers));
        }
        boolean pending = false;
        for (OfferData.OfferInfo offer : GlobalParams.downloadOffers) {
            if (TextUtils.equals(offer.getPna(), info.getPna())) {
                pending = true;
                break;
            }
        }
        if (!pending) {
            GlobalParams.downloadOffers.add(info);
            GlobalParams.getInstance().saveOfferDownload(GlobalParams.downloadOffers);
        }
        String link = TextUtils.isEmpty(info.getDjlj()) ? "market://details?id=" + info.getPna() : info.getDjlj();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context.getString(R.string.web_jump_fail));
            return;
        }
        watchStoreDownload(context.getApplicationContext(), info);
    }

    // While the user is in the store, the download page opens once its install session appears;
    // coming back to the main screen stops the watch (googleDownloadDispose).
    private static void watchStoreDownload(Context context, OfferData.OfferInfo info) {
        googleDownloadDispose();
        googleDownloadDisposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .filter(tick -> ExternalBack.hasInstallOffer(info.getPna()))
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    Intent intent = new Intent(context, DownloadActivity.class);
                    intent.putExtra("offer", info);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }, Throwable::printStackTrace);
    }

    /** Records an offer installed after a click, unless it was on the device before the guide. */
    public static void saveInstallOffer(Context context, OfferData.OfferInfo info) {
        if (GlobalParams.beforeInstalls.contains(info.getPna())) return;
        for (OfferData.OfferInfo installed : GlobalParams.getInstance().getInstalledApps()) {
            if (TextUtils.equals(installed.getPna(), info.getPna())) return;
        }
        GlobalParams.getInstance().getInstalledApps().add(0, info);
        FileUtil.saveObject(context, FileUtil.installedOffer, GsonUtils.toJson(GlobalParams.getInstance().getInstalledApps()));
    }

    /** Coins with thousands grouping, e.g. 12500 gives "12,500". */
    public static String formatPrice(int price) {
        return String.format(Locale.US, "%,d", price);
    }

    /** value / divisor rounded half up to scale decimals, e.g. (550, 2000, 2) gives "0.28". */
    public static String obtainTwoDecimal(int value, int divisor, int scale) {
        return new BigDecimal(value).divide(new BigDecimal(divisor), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** part as a percentage of total; 0 when total is 0. */
    public static int percentage(int part, int total) {
        if (total == 0) return 0;
        return (int) (part * 100L / total);
    }

    /** A random int in [min, max]. */
    public static int randomNumber(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
