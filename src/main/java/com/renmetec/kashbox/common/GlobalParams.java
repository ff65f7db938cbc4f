/*
 * Keeps process-wide state in public static fields and persists values across launches in one
 * private SharedPreferences file, "global_params", through obtain/save pairs that share a key
 * string. Every save goes through put, which picks the typed setter from the value's runtime class
 * and writes with apply. The user id, country and ad id are handed to ParamsUtil instead, so they
 * never reach this file. The single instance has no fields of its own. Every preference access
 * needs GeneralApplication.getContext() to return a usable context.
 */
package com.renmetec.kashbox.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garrilio.accumulate.path.bean.CustomEventCallResult;
import com.garrilio.accumulate.util.ParamsUtil;
import com.google.gson.reflect.TypeToken;
import com.renmetec.kashbox.bean.OfferData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide state (static fields) and the values kept across launches (obtain/save pairs).
 */
public class GlobalParams {
    /**
     * The platform's usage-access permission, granted in system settings rather than through a
     * runtime prompt.
     */
    public static final String PACKAGE_USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS";

    /**
     * Message keys: a sender and its receivers match only on equal strings, so changing one value
     * silently breaks the pairing.
     */
    public static final String EVENTBUS_GOLD_REFRESH = "eventbus_gold_refresh";
    public static final String EVENTBUS_MAIN_RESUME = "eventbus_main_resume";
    public static final String EVENTBUS_REFRESH_OFFER = "eventbus_refresh_offer";
    public static final String EVENTBUS_UP_DATA = "eventbus_up_data";
    public static final String EVENTBUS_START_BOX_ANIMA = "eventbus_start_box_anima";
    public static final String EVENTBUS_TASK_GOLD_SHOW = "eventbus_task_gold_show";

    // offer network types, compared with OfferInfo.bxd
    public static final String appNext = "appnext";
    public static final String biGo = "bigo";

    /**
     * Compared with obtainCountry() by equals, so case matters: "br" matches none of these and
     * gets the default (US) branch in WithdrawMethodActivity and ChooseMethodAdapter.
     */
    public static final String BaXi = "BR";
    public static final String ELuoSi = "RU";
    public static final String YinNi = "ID";

    public static String userAgent = "";
    public static String emulator = "";
    public static String vpn = "";
    /**
     * Plain ArrayLists with no locking; like every static here they live only as long as the
     * process and start empty after a restart.
     */
    public static List<String> beforeInstalls = new ArrayList<>();
    public static List<String> alreadyInstalls = new ArrayList<>();
    public static List<String> clickOffers = new ArrayList<>();
    /**
     * The only list wrapped for synchronized single calls; iterating it still needs a lock on the
     * list itself.
     */
    public static List<String> systemInstalls = Collections.synchronizedList(new ArrayList<>());
    public static List<OfferData.OfferInfo> installedApps = new ArrayList<>();
    public static List<String> openedOffers = new ArrayList<>();
    public static List<OfferData.OfferInfo> showInstallOffers = new ArrayList<>();
    public static List<OfferData.OfferInfo> showOffers = new ArrayList<>();
    public static List<String> visibleOffers = new ArrayList<>();
    public static List<OfferData.OfferInfo> downloadOffers = new ArrayList<>();
    public static List<CustomEventCallResult.BoxBean.XsaBean> customEventList = new ArrayList<>();
    public static OfferData.OfferInfo offerInfo;
    public static OfferData.OfferInfo authorizeOffer;
    public static boolean toAuthorize;
    // true until the first usage-stats rebuild of the offer filter has run
    public static boolean refreshFilter = true;
    public static boolean showBoxAnima;
    public static boolean showInstall;
    public static boolean showRecommend;
    public static boolean showViolation;
    public static boolean showGuideFour;
    public static boolean showGuideFive;
    public static int frequency = 3;
    public static int newer_gift_coin = 0;

    /**
     * Created eagerly. All the state it reaches is static or in preferences.
     */
    private static final GlobalParams INSTANCE = new GlobalParams();

    public static GlobalParams getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return GeneralApplication.getContext();
    }

    /**
     * Looked up on every call; the platform caches the instance per file name, so all calls share
     * one in-memory map.
     */
    private static SharedPreferences sp() {
        return context().getSharedPreferences("global_params", Context.MODE_PRIVATE);
    }

    /**
     * A null value fails every instanceof test and is stored as putString(key, null), which
     * removes the key. Any other type, a Float say, fails the String cast with ClassCastException.
     */
    private static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Primitives arrive boxed: saveUserGold(50) becomes Integer and uses putInt, matching the
        // getInt read. A Long under the same key would make getInt throw.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, (String) value);
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after a save already sees the new value.
        editor.apply();
    }

    /** Paid acquisition: the attribution names an ad network other than organic. */
    public boolean buyVolume() {
        String network = sp().getString("ad_network", "");
        // An absent or empty value gives false, and "Organic" gives false because case is ignored.
        // Any other non-empty name gives true.
        return !TextUtils.isEmpty(network) && !"organic".equalsIgnoreCase(network);
    }

    public void saveAdNetwork(String network) {
        put("ad_network", network);
    }

    public List<OfferData.OfferInfo> getInstalledApps() {
        // Returns the shared static list itself, so a caller that changes it changes it for
        // everyone.
        return installedApps;
    }

    public List<String> getOpenedOffers() {
        return openedOffers;
    }

    public boolean isGuide(String key) {
        // The key gets the "guide_" prefix and reads false until saved. saveGuideStatus only ever
        // writes true, and nothing here sets it back.
        return sp().getBoolean("guide_" + key, false);
    }

    public void saveGuideStatus(String key) {
        put("guide_" + key, true);
    }

    public String obtainSwitchControl() {
        return sp().getString("switch_control", "");
    }

    public void saveSwitchControl(String value) {
        put("switch_control", value);
    }

    // user id, country and ad id live where the garrilio layer (ParamsUtil) reads them
    public String obtainUserId() {
        return ParamsUtil.INSTANCE.getUId(context());
    }

    public void saveUserId(String userId) {
        ParamsUtil.INSTANCE.putUid(context(), userId);
    }

    public String obtainCountry() {
        return ParamsUtil.INSTANCE.getCountry(context());
    }

    public void saveCountry(String country) {
        ParamsUtil.INSTANCE.putCountry(context(), country);
    }

    public void saveGoogleAdid(String adId) {
        ParamsUtil.INSTANCE.putGgad(context(), adId);
    }

    public int obtainUserGold() {
        return sp().getInt("user_gold", 0);
    }

    public void saveUserGold(int gold) {
        put("user_gold", gold);
    }

    /**
     * One-shot flag per key under the "tenjin_" prefix; saving only ever writes true.
     */
    public boolean obtainTenJinClick(String key) {
        return sp().getBoolean("tenjin_" + key, false);
    }

    public void saveTenJinClick(String key) {
        put("tenjin_" + key, true);
    }

    public boolean obtainAuthorizeStatus() {
        return sp().getBoolean("authorize_status", false);
    }

    public void saveAuthorizeStatus() {
        put("authorize_status", true);
    }

    public void saveMainAuthorizeShow() {
        put("main_authorize_show", true);
    }

    public void saveStartFirst() {
        put("start_first", true);
    }

    public long obtainTomorrowZeroMillis() {
        // 0 means no value has been stored yet.
        return sp().getLong("tomorrow_zero_millis", 0L);
    }

    public void saveTomorrowZeroMillis(long millis) {
        put("tomorrow_zero_millis", millis);
    }

    public String obtainAppNextDistinguish() {
        return sp().getString("app_next_distinguish", "");
    }

    public void saveAppNextDistinguish(String ids) {
        put("app_next_distinguish", ids);
    }

    public long obtainAppNextResetTime() {
        return sp().getLong("app_next_reset_time", 0L);
    }

    public void saveAppNextResetTime(long millis) {
        put("app_next_reset_time", millis);
    }

    public List<OfferData.OfferInfo> obtainOfferDownload() {
        // An absent key yields a fresh empty list, so callers get a list and never have to handle
        // a missing key.
        String json = sp().getString("offer_download", "");
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        // The TypeToken carries the element type, so Gson builds OfferInfo objects instead of
        // generic maps. Each call returns a newly parsed list.
        return GsonUtils.fromJson(json, new TypeToken<ArrayList<OfferData.OfferInfo>>() {
        }.getType());
    }

    public void saveOfferDownload(List<OfferData.OfferInfo> offers) {
        // Stores the whole list as one JSON string and replaces whatever was saved before.
        put("offer_download", GsonUtils.toJson(offers));
    }

    public boolean obtainToBeActivated() {
        return sp().getBoolean("to_be_activated", false);
    }

    public void saveToBeActivated(boolean value) {
        put("to_be_activated", value);
    }

    public boolean obtainPayoutQueue() {
        return sp().getBoolean("payout_queue", false);
    }

    public void savePayoutQueue(boolean value) {
        put("payout_queue", value);
    }

    // no setter exists: rewards are shown as real cash
    public boolean obtainWithdrawalMethod() {
        // Reads true while the key is absent.
        return sp().getBoolean("withdrawal_method", true);
    }

    public boolean obtainReallyReward() {
        return sp().getBoolean("really_reward", false);
    }

    public boolean obtainBogusReward() {
        return sp().getBoolean("bogus_reward", false);
    }

    public boolean obtainBoxGuideFirst() {
        return sp().getBoolean("box_guide_first", false);
    }

    /** True while the new-user box guide has not been completed. */
    public boolean obtainNewBoxGuideFirst() {
        return sp().getBoolean("new_box_guide_first", true);
    }

    public void saveNewBoxGuideFirst() {
        put("new_box_guide_first", false);
    }

    /** True while the local link has not yet paid its coins. */
    public boolean obtainOfferClickFirst(int id) {
        // The stored flag means the coins were paid, so the result is inverted. For id 7,
        // "offer_click_7" is absent at first and this returns true; after saveOfferClickFirst(7)
        // it returns false.
        return !sp().getBoolean("offer_click_" + id, false);
    }

    public void saveOfferClickFirst(int id) {
        put("offer_click_" + id, true);
    }

    public String obtainCashOutAccount(int position) {
        // Every cash-out value is kept per position; position 2 uses "cash_out_account_2". Unset
        // strings read "" and unset numbers read 0.
        return sp().getString("cash_out_account_" + position, "");
    }

    public void saveCashOutAccount(int position, String account) {
        put("cash_out_account_" + position, account);
    }

    public String obtainCashOutTel(int position) {
        return sp().getString("cash_out_tel_" + position, "");
    }

    public void saveCashOutTel(int position, String tel) {
        put("cash_out_tel_" + position, tel);
    }

    public int obtainCashOutPeople(int position) {
        return sp().getInt("cash_out_people_" + position, 0);
    }

    public void saveCashOutPeople(int position, int people) {
        put("cash_out_people_" + position, people);
    }

    public int obtainCashOutFinalPeople(int position) {
        return sp().getInt("cash_out_final_people_" + position, 0);
    }

    public void saveCashOutFinalPeople(int position, int people) {
        put("cash_out_final_people_" + position, people);
    }

    public long obtainCashOutReduceTime(int position) {
        return sp().getLong("cash_out_reduce_time_" + position, 0L);
    }

    public void saveCashOutReduceTime(int position, long millis) {
        put("cash_out_reduce_time_" + position, millis);
    }
}
