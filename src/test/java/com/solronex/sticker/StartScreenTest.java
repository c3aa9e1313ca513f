/*
 * Robolectric tests of the start screen. They cover the first-run privacy dialog, the eight tiles
 * and where each leads, the search tile's state as answered by a local BackendServer, the overflow
 * menu, the premium and how-to buttons, and the exit dialog. Each test builds StartActivity
 * through start, which first gives the app a signature. Most use startAccepted, which stores
 * privacy acceptance so no dialog blocks the tiles. The dialogs are read from fields of
 * StartActivity; privacyDialog is static, so a test resets it before checking that a second start
 * does not create it again.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import feed.AppSettings;

/**
 * The qualifier fixes the screen size so the tile layout is the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class StartScreenTest {
    /**
     * Expected tile titles in adapter order, including their spaces and line breaks.
     */
    private static final String[] TITLES = {" PERSONAL \n STICKER", " IMAGE \n STICKER", " SHAPE \n STICKER",
            "TEXT \n STICKER", "STYLISH \n TEXT", "MY \n STICKER", "SEARCH \nSTICKER", "RATE \nAPP"};

    /** Installed apps are signed; the start screen sends its signature's hash with every request. */
    static void signApp() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Puts a single signature into the package info the package manager reports for this app.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new android.content.pm.Signature[] {new android.content.pm.Signature("0123456789abcdef")};
    }

    private static StartActivity start() {
        signApp();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main looper by 100 ms runs work posted with a short delay during start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static StartActivity startAccepted() {
        new AppSettings(RuntimeEnvironment.getApplication()).setAccepted(true);
        return start();
    }

    private static RecyclerView.ViewHolder tile(StartActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    private static Intent clickTile(StartActivity activity, int position) {
        tile(activity, position).itemView.findViewById(R.id.item_linear_layout).performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the status request to the backend stand-in to be answered. */
    private static void awaitStatus(StartActivity activity) throws InterruptedException {
        // adFlag stays empty until the status reply arrives. The loop polls at most 200 times, 50
        // ms apart (about 10 s), then idles another 100 ms so updates posted after the reply are
        // applied.
        for (int i = 0; i < 200 && activity.adFlag.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void firstStartAsksForPrivacyOnceThenShowsTheTiles() {
        StartActivity activity = start();
        TextView accept = StartActivity.privacyDialog.findViewById(R.id.txtBtnRateNewVersionPlayStore);
        // Accept does nothing while the checkbox is unchecked, so the dialog stays open.
        accept.performClick();
        assertTrue("accept needs the checkbox", StartActivity.privacyDialog.isShowing());
        ((CheckBox) StartActivity.privacyDialog.findViewById(R.id.checkbox)).setChecked(true);
        accept.performClick();
        assertFalse(StartActivity.privacyDialog.isShowing());

        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], ((TextView) tile(activity, i).itemView.findViewById(R.id.txttitle)).getText().toString());
        }
        // After the static field is cleared, a second start must leave it null because acceptance
        // is now stored.
        StartActivity.privacyDialog = null;
        start();
        assertNull("shown again", StartActivity.privacyDialog);
    }

    @Test
    public void decliningPrivacyClosesTheApp() {
        StartActivity activity = start();
        StartActivity.privacyDialog.findViewById(R.id.txtBtnNONewVersionPlayStore).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        // The server is told to answer the status request with the search feature enabled. It is
        // stopped in finally even when an assertion fails.
        BackendServer server = BackendServer.start(true);
        try {
            StartActivity activity = startAccepted();
            awaitStatus(activity);
            // Tiles follow the TITLES order. Home starts with ACTION_MAIN, and the shape tile
            // passes type "start".
            Intent home = clickTile(activity, 0);
            assertEquals(Home.class.getName(), home.getComponent().getClassName());
            assertEquals(Intent.ACTION_MAIN, home.getAction());
            assertEquals(ImageStickerActivity.class.getName(), clickTile(activity, 1).getComponent().getClassName());
            Intent shape = clickTile(activity, 2);
            assertEquals(StickerShapeBlurActivity.class.getName(), shape.getComponent().getClassName());
            assertEquals("start", shape.getStringExtra("type"));
            assertEquals(TextStickerActivity.class.getName(), clickTile(activity, 3).getComponent().getClassName());
            assertEquals(StylishTextActivity.class.getName(), clickTile(activity, 4).getComponent().getClassName());
            assertEquals(MyStickerByPack.class.getName(), clickTile(activity, 5).getComponent().getClassName());
            assertEquals(UserSearchStickerActivity.class.getName(), clickTile(activity, 6).getComponent().getClassName());
            // An enabled search tile is pink, 0xffff33cc.
            assertEquals(0xffff33cc, ((ColorDrawable) tile(activity, 6).itemView.findViewById(R.id.item_linear_layout).getBackground()).getColor());
            assertEquals("http://play.google.com/store/apps/details?id=com.solronex.sticker", clickTile(activity, 7).getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void searchTileIsGreyAndClosedWhenTheServerSaysNo() throws Exception {
        BackendServer server = BackendServer.start(false);
        try {
            StartActivity activity = startAccepted();
            awaitStatus(activity);
            assertEquals("no", activity.adFlag);
            // When the answer is "no", the click starts nothing, shows a toast, and the tile turns
            // grey (0xffcccccc).
            assertNull(clickTile(activity, 6));
            assertEquals("This feature is currently disabled.", ShadowToast.getTextOfLatestToast());
            assertEquals(0xffcccccc, ((ColorDrawable) tile(activity, 6).itemView.findViewById(R.id.item_linear_layout).getBackground()).getColor());
        } finally {
            server.stop();
        }
    }

    @Test
    public void overflowMenuSendsItsIntents() {
        StartActivity activity = startAccepted();
        shadowOf(activity).clickMenuItem(R.id.action_moreapp);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("developer?id=Example+Apps"));
        shadowOf(activity).clickMenuItem(R.id.action_pp);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("http://policy.example/"));
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        // Feedback and share each wrap their real intent in EXTRA_INTENT, so the checks read the
        // inner one.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.solronex.sticker"));
        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crownAndHowToOpenTheirScreens() {
        StartActivity activity = startAccepted();
        activity.findViewById(R.id.lottie_crown).performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both the crown animation and the LLclcik layout open the premium screen.
        activity.findViewById(R.id.LLclcik).performClick();
        assertEquals(GetPremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.imghowtoused).performClick();
        assertEquals(HowtoUsedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseExitButtonLeaves() {
        StartActivity activity = startAccepted();
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.btnSpicalClick).performClick();
        assertFalse(activity.exitDialog.isShowing());
        // The exit button dismisses the dialog at once. Finishing comes after a delay, so the
        // looper is advanced 1300 ms before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(activity.isFinishing());
    }
}
