/*
 * Covers two install paths. In the first, a played offer's package is installed and announced by a
 * PACKAGE_ADDED broadcast. In the second, an app stored as installed but never opened is offered
 * at start in a SuccessfulDialog. The first test reads the stub server's event log and the install
 * and download lists in GlobalParams. The second checks that playing the app is recorded both in
 * memory and in the file store.
 */
package com.renmetec.kashbox.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import com.garrilio.accumulate.R;
import com.google.gson.JsonObject;
import com.renmetec.kashbox.AppFixture;
import com.renmetec.kashbox.common.GlobalParams;
import com.renmetec.kashbox.main.activity.MainActivity;
import com.renmetec.kashbox.main.dialog.SuccessfulDialog;
import com.renmetec.kashbox.utils.FileUtil;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8 and 9: an install is detected; an installed app not yet opened is offered. */
public class InstallTest extends AppFixture {
    private static final String PUZZLE = "org.stubapps.puzzle";

    @Test
    public void installOfTheOfferPlayedIsRecordedReportedAndLeavesTheList() throws Exception {
        MainActivity main = startAsGuest();
        row(main, R.id.rv_discover, "Puzzle Garden").findViewById(R.id.cl_offer_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.details_play).performClick();

        installApp(PUZZLE);
        // Installing alone is not enough. The broadcast is sent by hand so a receiver registered
        // for PACKAGE_ADDED sees the new package.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PUZZLE)));
        // Events reach the stub server asynchronously. The event whose "jc" is install_offer must
        // carry the package in "ca".
        idleUntil(() -> server.events().stream().anyMatch(e -> "install_offer".equals(e.get("jc").getAsString())));
        JsonObject event = server.events().stream().filter(e -> "install_offer".equals(e.get("jc").getAsString())).findFirst().get();
        assertEquals(PUZZLE, event.get("ca").getAsString());
        assertEquals(PUZZLE, GlobalParams.getInstance().getInstalledApps().get(0).getPna());
        // The offer leaves the pending download list and the Discover list, while other offers
        // such as Tile Match remain.
        assertTrue(GlobalParams.getInstance().obtainOfferDownload().isEmpty());
        idleUntil(() -> texts(main.findViewById(R.id.rv_discover)).contains("Tile Match")
                && !texts(main.findViewById(R.id.rv_discover)).contains("Puzzle Garden"));
    }

    @Test
    public void installedAppNeverOpenedIsOfferedAndPlayOpensIt() throws Exception {
        // Stores offer o1 as installed before start, so the app finds it installed but not yet
        // opened.
        storeInstalled(stubOffer("o1"));
        MainActivity main = startAsGuest();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessfulDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).containsAll(Arrays.asList("Puzzle Garden", "+550")));

        offer.findViewById(R.id.suc_play).performClick();
        assertEquals(PUZZLE, shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(offer.isShowing());
        // Opening the app is recorded both in GlobalParams and in the openedOffers file.
        assertTrue(GlobalParams.getInstance().getOpenedOffers().contains(PUZZLE));
        assertTrue(((String) FileUtil.getObject(app, FileUtil.openedOffers)).contains(PUZZLE));
    }
}
