/*
 * Drives the Discover tab's offer list against the stub server, after logging in as a guest from
 * the launcher. It checks paging to the last page, impression reports, hiding installed apps on
 * refresh, the error page and its retry, and a recreated fragment view. Finger drags are
 * dispatched straight to the SmartRefreshLayout. settle waits a minimum time and then until
 * neither refresh nor load-more is running. Rows are read by binding every adapter position, and
 * impressions come from the events the server recorded.
 */
package com.renmetec.kashbox.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilio.accumulate.R;
import com.google.gson.JsonObject;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.discover.fragment.DiscoverFragment;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.utils.FileUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import stubserver.StubServer;

/** Job 4: the offer list of the Discover tab in server mode. */
public class DiscoverTest extends AppFixture {
    /**
     * The stub server's first page in list order; PAGE_2 is the second and last page.
     */
    private static final List<String> PAGE_1 = Arrays.asList("Puzzle Garden", "Tile Match", "Word Quest", "Bubble Pop");
    private static final List<String> PAGE_2 = Arrays.asList("Sky Racer", "Block Builder");

    @Test
    public void offerListPagesLoadMoreToTheLastPageAndReportsImpressions() throws Exception {
        MainActivity main = startAsGuest();
        RecyclerView list = main.findViewById(R.id.rv_discover);
        SmartRefreshLayout refresh = main.findViewById(R.id.main_refresh);
        idleUntil(() -> !rows(list).isEmpty());
        settle(refresh);
        assertEquals(PAGE_1, rows(list));
        // The first report holds exactly the offers at positions 1 to 3, so Bubble Pop is not
        // among them.
        idleUntil(() -> impressions().size() >= 3);
        assertEquals(new TreeSet<>(Arrays.asList("o1/1", "o2/2", "o3/3")), impressions());

        loadMore(refresh, list);
        List<String> all = new ArrayList<>(PAGE_1);
        all.addAll(PAGE_2);
        assertEquals(all, rows(list));
        idleUntil(() -> impressions().size() > 3); // a scroll that stops reports what it showed
        // Counts the page requests so far; a load-more on the last page must not add one.
        int asked = server.requests("yjmvap").size();
        loadMore(refresh, list); // zsy is 2: no third page is asked for
        assertEquals(asked, server.requests("yjmvap").size());
        assertEquals(all, rows(list));

        dragToRefresh(refresh);
        assertEquals(PAGE_1, rows(list));
    }

    @Test
    public void pullToRefreshHidesInstalledOffersAndKeepsThemHiddenOnceClaimed() throws Exception {
        MainActivity main = startAsGuest();
        RecyclerView list = main.findViewById(R.id.rv_discover);
        SmartRefreshLayout refresh = main.findViewById(R.id.main_refresh);
        idleUntil(() -> !rows(list).isEmpty());
        settle(refresh);
        // Installed before the refresh, so the refreshed list drops Tile Match and records its
        // package in alreadyInstalls.
        installApp("org.stubapps.tiles");
        dragToRefresh(refresh);
        assertEquals(Arrays.asList("Puzzle Garden", "Word Quest", "Bubble Pop"), rows(list));
        assertTrue(((String) FileUtil.getObject(app, FileUtil.alreadyInstalls)).contains("org.stubapps.tiles"));

        // Tile Match stays out even after its package is gone from the device.
        shadowOf(app.getPackageManager()).deletePackage("org.stubapps.tiles");
        dragToRefresh(refresh);
        assertFalse(rows(list).contains("Tile Match"));
    }

    @Test
    public void errorPageRetriesOnTapUntilTheServerAnswers() throws Exception {
        Activity splash = launch(app);
        // Waits for server mode while the server still answers, since the switch comes from it.
        idleUntil(() -> "1".equals(GlobalParams.getInstance().obtainSwitchControl())); // server mode, before the server stops
        splash.findViewById(R.id.cb_).performClick();
        splash.findViewById(R.id.ll_login_as_guest).performClick();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Stops after the login has started MainActivity but before it is created, so the tab's
        // first request fails.
        server.stop();
        MainActivity main = toMain(splash);
        View error = main.findViewById(R.id.discover_err_page);
        RecyclerView list = main.findViewById(R.id.rv_discover);
        SmartRefreshLayout refresh = main.findViewById(R.id.main_refresh);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(texts(error).contains(app.getString(R.string.error)));
        assertEquals(View.GONE, list.getVisibility());

        // A tap while the server is down leaves the error page up.
        error.performClick();
        settle(refresh);
        assertEquals(View.VISIBLE, error.getVisibility());

        // A fresh server makes the next tap load page one and swap the error page for the list.
        StubServer.start();
        error.performClick();
        idleUntil(() -> list.getVisibility() == View.VISIBLE);
        settle(refresh);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(PAGE_1, rows(list));
    }

    @Test
    public void aRecreatedViewGetsTheListAgain() throws Exception {
        MainActivity main = startAsGuest();
        idleUntil(() -> !rows(main.findViewById(R.id.rv_discover)).isEmpty());
        // The new view has a new RecyclerView, which must be filled again.
        RecyclerView list = recreateView(main, DiscoverFragment.class).findViewById(R.id.rv_discover);
        idleUntil(() -> !rows(list).isEmpty());
        assertEquals(PAGE_1, rows(list));
    }

    /** Lets the requests in flight land: the list answers, the spinner stops. */
    private static void settle(SmartRefreshLayout refresh) {
        // The 1500 ms floor keeps settle from returning before a just-sent request has started its
        // spinner.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end && !refresh.isRefreshing() && !refresh.isLoading());
    }

    /** A finger pushing up at the end of the list; what the server answers lands. */
    private static void loadMore(SmartRefreshLayout refresh, RecyclerView list) {
        // The layout only loads more at the list's end, and the idle lays that scroll out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Pushes up 360 px, starting 20 px above the layout's bottom edge.
        drag(refresh, refresh.getHeight() - 20, refresh.getHeight() - 380);
        settle(refresh);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 16 ms apart, with up at 200 ms; from 1000 to 640, move 5 lands at 1000 +
            // (-360)*5/10 = 820.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** "ked/position" of the of_view_user events the server got. */
    private TreeSet<String> impressions() {
        TreeSet<String> seen = new TreeSet<>();
        for (JsonObject e : server.events()) {
            // cb holds the offer's ked and ce its position; the TreeSet drops repeated reports and
            // sorts them.
            if ("of_view_user".equals(e.get("jc").getAsString())) seen.add(e.get("cb").getAsString() + "/" + e.get("ce").getAsString());
        }
        return seen;
    }

    /** The offer names of every row, each bound as the list binds it. */
    static List<String> rows(RecyclerView list) {
        // Raw holder type, so any view type of the adapter can be created and bound here.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A holder per position, built outside the list, so rows off screen count too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.offer_name)).getText().toString());
        }
        return names;
    }
}
