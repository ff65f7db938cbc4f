/*
 * Drives the Discover tab in local mode through the shared AppFixture helpers. The stub server is
 * set to switch "0" and a guest start opens MainActivity. The test then reads the list rows, taps
 * rows, and checks the gold counter and the view intents that were started. Gold moves from 0 to
 * 100 after the first row, stays at 100 on a repeat tap of it, and reaches 200 after a different
 * row.
 */
package com.renmetec.kashbox.discover;

import static com.renmetec.kashbox.discover.DiscoverTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.main.activity.MainActivity;
import java.util.Arrays;
import org.junit.Test;

/** Job 5: in local mode (any switch but "1", or "2" for a buy-volume user) Discover lists built-in links. */
public class LocalLinksTest extends AppFixture {

    @Test
    public void localModeListsTenLinksAndCreditsEachOnce() throws Exception {
        server.setSwitch("0");
        MainActivity main = startAsGuest();
        RecyclerView list = main.findViewById(R.id.rv_discover);
        // The list fills asynchronously, so the test waits until more than one row is bound before
        // reading the titles.
        idleUntil(() -> list.getChildCount() > 1);
        assertEquals(Arrays.asList("Water Puzzle", "Recoil Shooter", "Arrow Path", "Impossible Jump", "Stick Runner",
                "Warfare Tactics", "Mini Racer", "Zigzag Road", "Block Frenzy", "Shark Hunt"), rows(list));
        TextView gold = main.findViewById(R.id.discover_gold);
        assertEquals("0", gold.getText().toString());
        // The same first row is tapped twice. Each tap must start the view intent, yet gold stays
        // at 100, so a link is credited only once.
        for (int tap = 0; tap < 2; tap++) {
            list.getChildAt(0).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://www.example.com/games/water", view.getDataString());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("100", gold.getText().toString());
        }
        list.getChildAt(1).performClick();
        idleUntil(() -> "200".equals(gold.getText().toString()));
        // Local mode must have sent no request to the "yjmvap" endpoint of the stub server.
        assertTrue(server.requests("yjmvap").isEmpty());
    }
}
