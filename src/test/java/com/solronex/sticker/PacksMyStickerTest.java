/*
 * Robolectric tests of MyStickerByPack. Each test starts the app's provider and the fake WhatsApp,
 * seeds packs with hasAdded, opens the screen and clicks tiles in its grid. The first test covers
 * pack headers, opening a sticker in Home, saving to Pictures/Sticker Maker, sharing, and a
 * confirmed delete after which WhatsApp reads pack 2 as fillers only. The second checks that
 * saving works with no active network. The helpers lay out the grid so its view holders exist, and
 * flush the main looper so posted work finishes before the asserts.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

/**
 * Native graphics mode makes Bitmap compression and decoding produce real image data, which the
 * WebP and PNG checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksMyStickerTest {
    private PacksFakeWhatsApp whatsApp;

    @Before
    public void setUp() {
        // Android creates the app's provider when the app starts; Robolectric does not.
        Robolectric.setupContentProvider(StickerContentProvider.class, "com.solronex.sticker.sp.StickerContentProvider");
        // The fake is installed after the provider, giving each test a fresh added set.
        whatsApp = PacksFakeWhatsApp.install();
    }

    @After
    public void tearDown() {
        // Resets Glide's global instance so the next test, which runs against a new application,
        // does not reuse this one.
        Glide.tearDown();
    }

    @Test
    public void listsByPack_opensInHome_deletes_savesAndShares() throws Exception {
        whatsApp.hasAdded(1, 2);
        whatsApp.hasAdded(2, 1);
        MyStickerByPack screen = Robolectric.buildActivity(MyStickerByPack.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStickerByPack.class)).setup().get();
        idle();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // There is one header per pack plus one tile per sticker: 1 + 2 + 1 + 1 = 5. That gives
        // position 0 for pack 1's header, 1 for 1-1, 2 for 1-2, 3 for pack 2's header and 4 for
        // 2-1.
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("Sticker Pack - Sticker Maker 1", ((TextView) tile(grid, 0)).getText().toString());
        assertEquals("Sticker Pack - Sticker Maker 2", ((TextView) tile(grid, 3)).getText().toString());

        // tap: the editor opens with the sticker
        tile(grid, 2).findViewById(R.id.squareClickableLayout).performClick();
        // Position 2 is 1-2.webp, whose full path reaches Home in the directaddimage extra.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Home.class.getName(), edit.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, edit.getAction());
        assertEquals(new File(AppConstants.rootPath, "1-2.webp").getPath(), edit.getStringExtra("directaddimage"));

        // save to gallery and share
        tile(grid, 1).findViewById(R.id.imgDownload).performClick();
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sticker Maker");
        assertTrue(new File(pictures, "1-1.png").exists());
        assertEquals("Image Download, You can view into gallery.", ShadowToast.getTextOfLatestToast());
        tile(grid, 1).findViewById(R.id.imgShare).performClick();
        // The share arrives wrapped in a chooser. The inner ACTION_SEND streams a file with the
        // fixed name sticker_maker.png, which must also exist on disk.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(new File(pictures, "sticker_maker.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(pictures, "sticker_maker.png").exists());

        // delete asks first; yes removes the file, and WhatsApp no longer gets it in the pack
        tile(grid, 4).findViewById(R.id.imgDelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this sticker?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the reload after the positive button run, leaving the grid one item shorter:
        // 5 becomes 4.
        idle();
        assertEquals(4, grid.getAdapter().getItemCount());
        assertFalse(new File(AppConstants.rootPath, "2-1.webp").exists());
        Intent pack2 = new Intent().putExtra("sticker_pack_id", "2")
                .putExtra("sticker_pack_authority", "com.solronex.sticker.sp.StickerContentProvider");
        // With its one sticker gone, pack 2 is listed as three 0.webp fillers, which still meets
        // readPack's minimum of three.
        assertEquals("[0.webp, 0.webp, 0.webp]", PacksFakeWhatsApp.readPack(pack2, new HashMap<>()).toString());
    }

    @Test
    public void downloadSavesOffline() throws Exception {
        whatsApp.hasAdded(1, 1);
        MyStickerByPack screen = Robolectric.buildActivity(MyStickerByPack.class,
                new Intent(RuntimeEnvironment.getApplication(), MyStickerByPack.class)).setup().get();
        idle();
        // The device is made to look offline only after the screen has loaded, so the click below
        // runs without a network.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        tile(screen.findViewById(R.id.recycler_view), 1).findViewById(R.id.imgDownload).performClick();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sticker Maker/1-1.png").exists());
        assertEquals("Image Download, You can view into gallery.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * RecyclerView binds view holders only after it has been measured and laid out. The 1080x4000
     * size is tall enough for every position clicked here, since an unbound position makes
     * findViewHolderForAdapterPosition return null.
     */
    private static View tile(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs every task queued on the paused main looper, such as a reload posted after a load or
     * delete.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
