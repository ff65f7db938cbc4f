package com.renmetec.kashbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** The shared start of the tests: the stub server, a device with usage access, the app from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFixture {
    protected StubServer server;
    protected Application app;

    @Before
    public void startDevice() {
        // The JVM has no http.agent; the app reads it as the device's user agent.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        server = StubServer.start();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        setUsageAccess(true);
    }

    protected void setUsageAccess(boolean granted) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Runs the main looper, with background work (Rx, HTTP) going on, until the condition holds. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher activity of the manifest, created and resumed. */
    public static Activity launch(Application app) throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the launcher through the privacy checkbox and "guest" to the main screen. */
    protected MainActivity startAsGuest() throws ClassNotFoundException {
        Activity splash = launch(app);
        // The countdown runs in one idle here, so the settings and the user come first, as on a device.
        idleUntil(() -> !GlobalParams.getInstance().obtainSwitchControl().isEmpty()
                && !GlobalParams.getInstance().obtainUserId().isEmpty());
        splash.findViewById(R.id.cb_).performClick();
        splash.findViewById(R.id.ll_login_as_guest).performClick();
        return toMain(splash);
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getLatestToast() == null ? null : String.join(" ", texts(ShadowToast.getLatestToast().getView()));
    }

    /** Waits for a counting-down splash to open MainActivity; returns it created and resumed. */
    public static MainActivity toMain(Activity splash) {
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Installs a package on the device, with a launcher activity. */
    protected void installApp(String pkg) throws Exception {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        android.content.ComponentName launcher = new android.content.ComponentName(pkg, pkg + ".Main");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /** The row of a list on screen that shows the text, once there is one. */
    public static View row(Activity activity, int listId, String text) {
        View[] found = new View[1];
        idleUntil(() -> {
            ViewGroup list = activity.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A data file of the stub server, parsed. */
    protected static com.google.gson.JsonElement stubData(String file) throws java.io.IOException {
        java.nio.file.Path data = java.nio.file.Paths.get(System.getProperty("stubserver.data", "stubs/server/data"), file);
        return com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(data));
    }

    /** An offer of the stub server's data file, by its ked. */
    protected static com.google.gson.JsonObject stubOffer(String ked) throws java.io.IOException {
        for (com.google.gson.JsonElement offer : stubData("offers.json").getAsJsonArray()) {
            if (ked.equals(offer.getAsJsonObject().get("ked").getAsString())) return offer.getAsJsonObject();
        }
        throw new AssertionError("no offer " + ked);
    }

    /** Offers the app recorded as installed in an earlier run; their packages are on the device. */
    protected void storeInstalled(com.google.gson.JsonObject... offers) throws Exception {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (com.google.gson.JsonObject offer : offers) {
            list.add(offer);
            installApp(offer.get("pna").getAsString());
        }
        com.renmetec.kashbox.utils.FileUtil.saveObject(app, com.renmetec.kashbox.utils.FileUtil.installedOffer, list.toString());
    }

    /** The tab's fragment loses its view and gets a new one, as a pager does; returns the new view. */
    public static View recreateView(MainActivity main, Class<? extends androidx.fragment.app.Fragment> tab) {
        androidx.fragment.app.Fragment fragment = main.getSupportFragmentManager().getFragments().stream()
                .filter(tab::isInstance).findFirst().get();
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        return fragment.requireView();
    }

    /** The row at a position of a list, scrolled into view. */
    public static View rowAt(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pull-to-refresh as a finger does it, down the layout; returns once the refresh has finished. */
    public static void dragToRefresh(com.scwang.smart.refresh.layout.SmartRefreshLayout layout) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 410; y += 20) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, x, 410, 0));
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.RefreshReleased, layout.getState());
        idleUntil(() -> layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** The texts of the visible views under a root, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
