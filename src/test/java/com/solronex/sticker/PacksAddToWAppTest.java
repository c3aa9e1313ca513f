/*
 * Tests AddToWAppActivity: preview edits, writing a sticker into a pack, sending the pack to
 * WhatsApp and counting the result, and the dialog after five stickers. It also covers reports,
 * saving to the gallery, and the rules for full, refused and dropped packs. Each test first writes
 * a 400x400 temp.webp into the app's external Downloads folder, since the activity's preview
 * starts from it, then opens the activity through start(). setUp runs AsyncTask background parts
 * inline, registers StickerContentProvider under its authority and installs PacksFakeWhatsApp.
 * Tests put pack ids into its added set to make WhatsApp list a pack, and call its readPack to get
 * a sent pack's file names and bytes. clickAdd taps the button and returns the request sent with
 * code 200, or null.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.sp.StickerContentProvider;
import com.solronex.sticker.sp.StickerPackRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import feed.AppSettings;

/**
 * NATIVE graphics mode gives bitmaps real pixels, which the getPixel checks on the preview need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksAddToWAppTest {
    private PacksFakeWhatsApp whatsApp;

    @Before
    public void setUp() {
        // The sticker task's background part runs at once; its result still goes through the
        // main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Android creates the app's provider when the app starts; Robolectric does not.
        Robolectric.setupContentProvider(StickerContentProvider.class, "com.solronex.sticker.sp.StickerContentProvider");
        whatsApp = PacksFakeWhatsApp.install();
    }

    @After
    public void tearDown() {
        // Restores Robolectric's AsyncTask executor, so the inline runner installed in setUp does
        // not carry over to later tests.
        ShadowPausedAsyncTask.reset();
    }

    // ---- the jobs ----

    @Test
    public void addToWhatsApp_previewEditWriteSendAndCount() throws Exception {
        writeTemp();
        AddToWAppActivity activity = start("", "");

        Bitmap preview = shownBitmap(activity);
        // The preview keeps the picture's 400-pixel width until an edit is switched on.
        assertEquals(400, preview.getWidth());
        // border: a white rim outside the red square
        ((SwitchCompat) activity.findViewById(R.id.Switchborder)).setChecked(true);
        Bitmap bordered = shownBitmap(activity);
        // The border widens the picture by 10 pixels a side, to 420, moving the square to
        // 110..310. Column 313 lies just past its right edge and is white, while the centre at
        // (210, 210) stays red.
        assertEquals(420, bordered.getWidth());
        assertEquals(Color.WHITE, bordered.getPixel(313, 210));
        assertEquals(Color.RED, bordered.getPixel(210, 210));
        // shadow only: a dark, see-through edge below-right where the square was red
        ((SwitchCompat) activity.findViewById(R.id.Switchborder)).setChecked(false);
        ((SwitchCompat) activity.findViewById(R.id.Switchshadow)).setChecked(true);
        // Without a border the square spans 100..300, so column 299 is its right edge, where the
        // shadow darkens the pixels and makes them partly transparent.
        int shadow = shownBitmap(activity).getPixel(299, 200);
        assertTrue(Color.alpha(shadow) > 0 && Color.alpha(shadow) < 255);
        assertTrue(Color.red(shadow) < 60);

        Intent sent = add(activity);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.getAction());
        assertEquals("1", sent.getStringExtra("sticker_pack_id"));
        assertEquals("com.solronex.sticker.sp.StickerContentProvider", sent.getStringExtra("sticker_pack_authority"));
        assertEquals("Sticker", sent.getStringExtra("sticker_pack_name"));
        // The first sticker of pack 1 is written as 1-1.webp under rootPath. The sent pack lists
        // three files: that sticker, then 0.webp twice.
        File written = new File(AppConstants.rootPath, "1-1.webp");
        Map<String, byte[]> files = new HashMap<>();
        assertEquals("[1-1.webp, 0.webp, 0.webp]", PacksFakeWhatsApp.readPack(sent, files).toString());
        // The bytes WhatsApp would read for 1-1.webp are those of the file on disk.
        assertArrayEquals(Files.readAllBytes(written.toPath()), files.get("1-1.webp"));

        // Marking pack 1 as listed before the OK result makes the activity count the add. Pack 1's
        // pref goes from 1 to 2 and open_wa is shown.
        whatsApp.added.add("1");
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
        idle();
        // The pref keyed by the pack id starts at 1 and goes up by one for each sticker counted
        // into that pack.
        assertEquals(2, (int) StickerPackRepository.getIntPref("1", 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.open_wa).getVisibility());

        // a second sticker goes into the pack WhatsApp already has: no new request
        assertNull(clickAdd(activity));
        assertEquals("Stickerpack updated, please close and re-open WhatsApp.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, (int) StickerPackRepository.getIntPref("1", 1));
        // The second sticker, 1-2.webp, takes the place of the first 0.webp.
        assertEquals("[1-1.webp, 1-2.webp, 0.webp]", PacksFakeWhatsApp.readPack(sent, files).toString());
        // AppSettings counts both stickers that were added.
        assertEquals(2, new AppSettings(activity).getAddedCount());
    }

    @Test
    public void afterFiveStickers_videoDialogFailsAndAddingGoesOn() throws Exception {
        writeTemp();
        AddToWAppActivity activity = start("", "");
        // With an added count of 5, the next tap shows the dialog instead of sending a request.
        new AppSettings(activity).setAddedCount(5);

        assertNull(clickAdd(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The yes button's path ends with the dialog closed and a toast saying adding can go on;
        // the next tap then sends a request.
        dialog.findViewById(R.id.txtyes).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("You can continue to add sticker pack.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertNotNull(clickAdd(activity));
    }

    @Test
    public void report_refusesEmptyThenPostsToBackend() throws Exception {
        writeTemp();
        // Reports go to the server, so it runs only for this test and is stopped in finally, even
        // when an assertion fails.
        BackendServer server = BackendServer.start();
        try {
            AddToWAppActivity activity = start("search", "1");
            assertTrue(shadowOf(activity).clickMenuItem(R.id.action_report));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            EditText input = dialog.findViewById(R.id.input);

            // With the input empty, the positive button sets an error on the input and keeps the
            // dialog open.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals("Please enter a message.", String.valueOf(input.getError()));
            assertTrue(dialog.isShowing());

            input.setText("not a sticker");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(dialog.isShowing());
            // The report travels over the network, so this polls until the server has one report
            // and a toast has been shown.
            waitFor(() -> server.reports().size() == 1 && ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Thank you, your report has been sent.", ShadowToast.getTextOfLatestToast());
            // The stored line starts with the sticker id, a tab, the message and another tab; the
            // line itself is the failure message.
            assertTrue(server.reports().get(0), server.reports().get(0).startsWith("1\tnot a sticker\t"));
            assertFalse(activity.progressDialog.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void stickerFileThatCannotBeWritten_reportsAnErrorAndCountsNothing() throws Exception {
        writeTemp();
        AddToWAppActivity activity = start("", "");
        // a folder stands where the sticker file goes
        assertTrue(new File(AppConstants.rootPath, "1-1.webp/x").mkdirs());

        assertNull(clickAdd(activity));
        assertEquals("Error Finish", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) StickerPackRepository.getIntPref("1", 1));
    }

    @Test
    public void downloadSavesOffline() throws Exception {
        writeTemp();
        AddToWAppActivity activity = start("", "");
        // With no active network, saving to the gallery still works and writes a file whose name
        // starts with "Sticker_" under Pictures/Sticker Maker.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sticker Maker");

        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_downloaded));
        assertEquals("Image Download, You can view into gallery.", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.listFiles()[0].getName().startsWith("Sticker_"));
    }

    // ---- rules ----

    @Test
    public void fullPackStartsTheNextPack() throws Exception {
        writeTemp();
        whatsApp.added.add("1");
        // A count of 30 for pack 1, which WhatsApp lists, makes the pack full. The first tap sends
        // nothing and moves "identifier" to 2, and the second sends pack 2 with 2-1.webp.
        StickerPackRepository.setIntPref("1", 30);
        AddToWAppActivity activity = start("", "");

        assertNull(clickAdd(activity));
        assertEquals(2, (int) StickerPackRepository.getIntPref("identifier", 1));

        Intent sent = clickAdd(activity);
        assertEquals("2", sent.getStringExtra("sticker_pack_id"));
        assertTrue(new File(AppConstants.rootPath, "2-1.webp").exists());
        assertEquals("[2-1.webp, 0.webp, 0.webp]", PacksFakeWhatsApp.readPack(sent, new HashMap<>()).toString());
    }

    @Test
    public void whatsAppRefusal_countsNothing_andAPackDroppedByWhatsAppIsNotReused() throws Exception {
        writeTemp();
        AddToWAppActivity activity = start("", "");

        Intent sent = add(activity);
        // A cancelled result toasts an error, leaves the pack's pref at 1 and keeps open_wa
        // hidden.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error!, Could not add this sticker pack."));
        assertEquals(1, (int) StickerPackRepository.getIntPref("1", 1));
        assertEquals(View.GONE, activity.findViewById(R.id.open_wa).getVisibility());

        // the same pack is offered again; WhatsApp takes it but then no longer lists it
        sent = add(activity);
        assertEquals("1", sent.getStringExtra("sticker_pack_id"));
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
        // This time the OK result arrives but pack 1 is not in the added set, so the next tap
        // starts pack 2.
        idle();
        assertEquals("2", clickAdd(activity).getStringExtra("sticker_pack_id"));
    }

    @Test
    public void withoutWhatsApp_buttonOnlyToasts() throws Exception {
        // With the com.whatsapp package removed, the button only toasts and writes no sticker
        // file.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.whatsapp");
        writeTemp();
        AddToWAppActivity activity = start("", "");

        assertNull(clickAdd(activity));
        assertEquals("WhatsApp is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AppConstants.rootPath, "1-1.webp").exists());
    }

    // ---- helpers ----

    /** A 400x400 picture: an opaque red square 100..300 on transparent. */
    private static void writeTemp() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawRect(100, 100, 300, 300, paint);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Saved at WEBP quality 100 as temp.webp, the file name the search download also writes.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "temp.webp"))) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
        }
    }

    private static AddToWAppActivity start(String type, String stickerId) {
        // Tests that do not come from search pass empty strings for type and stickerID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddToWAppActivity.class)
                .putExtra("type", type).putExtra("stickerID", stickerId);
        AddToWAppActivity activity = Robolectric.buildActivity(AddToWAppActivity.class, intent).setup().get();
        // Idling runs what setup posted, so the preview is in place before a test reads it.
        idle();
        return activity;
    }

    private static Bitmap shownBitmap(AddToWAppActivity activity) {
        // The preview's drawable is taken to be a BitmapDrawable, and the cast fails otherwise.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_preview)).getDrawable()).getBitmap();
    }

    /** Taps "Add to WhatsApp"; returns the request sent to WhatsApp, or null when none was. */
    private static Intent clickAdd(AddToWAppActivity activity) {
        activity.findViewById(R.id.ll_wa_buttom).performClick();
        // Idling lets posted work run before the started activity is read.
        idle();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        if (sent == null) {
            return null;
        }
        // Every request to WhatsApp must carry request code 200.
        assertEquals(200, sent.requestCode);
        return sent.intent;
    }

    private static Intent add(AddToWAppActivity activity) {
        Intent sent = clickAdd(activity);
        assertNotNull("no request to WhatsApp", sent);
        return sent;
    }

    private static void idle() {
        // Runs every task due now without moving the looper's clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 200 rounds of a 50 ms sleep, giving the server thread time to reply, then an idle,
     * about 10 s in all. A last check fails with "timed out".
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
