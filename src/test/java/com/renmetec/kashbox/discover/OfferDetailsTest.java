/*
 * Checks the offer details dialog reached from the start-up guide: its layout on a small phone,
 * its header and task rows, and how the hand guide and Play behave on a first run. It also checks
 * how Play launches the app once it is installed. The steps depend on GlobalParams state carried
 * between them: the "hand" guide flag is set and the played offer is queued in downloadOffers.
 * Reopening the offer from the Discover list relies on installApp having registered the package.
 */
package com.renmetec.kashbox.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilio.accumulate.R;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.discover.dialog.DetailsDialog;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.dialog.OfferGuide;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: offer details and play. */
public class OfferDetailsTest extends AppFixture {
    /**
     * Package name of the stub offer. Both the store link and the launch intent are checked
     * against it.
     */
    private static final String PUZZLE = "org.stubapps.puzzle";

    /** On a 360x640dp phone, Play and the hand guide lie inside the window and the last step scrolls into view. */
    private static void assertReachable(Dialog details) {
        // Lays the dialog out before measuring, since positions and heights are not set until a
        // layout pass has run.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.details_play, R.id.rlHand}) {
            View view = details.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The bottom edge of each view (its top in the window plus its height) must not pass
            // the decor view height, or the view would be cut off.
            assertTrue(at[1] + view.getHeight() <= details.getWindow().getDecorView().getHeight());
        }
        RecyclerView steps = details.findViewById(R.id.rv_details);
        // Fetches the last step row. The idle after it lets the list lay out again before the
        // row's bottom is compared with the list's own height.
        View last = rowAt(steps, steps.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last.getBottom() <= steps.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void guideOpensDetailsWhosePlayOpensTheLinkThenTheInstalledApp() throws Exception {
        MainActivity main = startAsGuest();
        // The guide dialog appears asynchronously after start, so the test waits for it rather
        // than reading the latest dialog at once.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof OfferGuide);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_guide_item).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof DetailsDialog);
        assertReachable(details);
        // The first two texts in the dialog are the offer name and a progress reading of 0 out of
        // 550.
        assertEquals(Arrays.asList("Puzzle Garden", "0/550"), texts(details.getWindow().getDecorView()).subList(0, 2));
        assertEquals(Arrays.asList("Task 1", "100", "Play for 1 minute", "0", "/1min"), texts(rowAt(details.findViewById(R.id.rv_details), 0)));
        assertTrue(texts(rowAt(details.findViewById(R.id.rv_details), 2)).contains("Reach level 5"));

        // first run: the hand guide opens the link and keeps the dialog, which back cannot close
        details.findViewById(R.id.rlHand).performClick();
        assertEquals("market://details?id=" + PUZZLE, shadowOf(main).getNextStartedActivity().getDataString());
        // Back is sent straight to the dialog. It must stay showing while the first-run guide is
        // active.
        details.onBackPressed();
        assertTrue(details.isShowing());
        // Unlike the hand, Play both starts the view intent and dismisses the dialog.
        details.findViewById(R.id.details_play).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(details.isShowing());
        // After this run the "hand" guide is recorded, and the played offer heads downloadOffers.
        assertTrue(GlobalParams.getInstance().isGuide("hand"));
        assertEquals(PUZZLE, GlobalParams.downloadOffers.get(0).getPna());

        // With the package installed, reopening the offer shows rlHint. Play then launches the app
        // with an ACTION_MAIN intent for its package instead of the store link.
        installApp(PUZZLE);
        row(main, R.id.rv_discover, "Puzzle Garden").findViewById(R.id.cl_offer_item).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rlHint).getVisibility());
        again.findViewById(R.id.details_play).performClick();
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals(PUZZLE, launch.getComponent().getPackageName());
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
    }
}
