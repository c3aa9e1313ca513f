/*
 * Robolectric tests of PickFromMySticker, which hands a chosen sticker's path back as its activity
 * result. They check that only packs WhatsApp has added are offered. A tap returns result code 6
 * with the path and "done", and back returns code 6 with empty extras. A confirmed delete removes
 * the file and records it as deleted. Saving works offline, and a write that cannot happen is
 * reported in a toast. Setup and the helpers match the other pack tests: provider, fake WhatsApp,
 * laid-out grid and idled looper.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksPickTest {
    private PacksFakeWhatsApp whatsApp;

    @Before
    public void setUp() {
        // Android creates the app's provider when the app starts; Robolectric does not.
        Robolectric.setupContentProvider(StickerContentProvider.class, "com.solronex.sticker.sp.StickerContentProvider");
        whatsApp = PacksFakeWhatsApp.install();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void tapAnswersThePath_backAnswersAnEmptyPick() throws Exception {
        whatsApp.hasAdded(1, 2);
        // pack 2 holds a sticker but WhatsApp does not have the pack: not offered
        whatsApp.hasAdded(2, 1);
        // Removing "2" from the shared set makes the whitelist answer 0 for pack 2.
        whatsApp.added.remove("2");

        PickFromMySticker picker = start();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The grid holds only pack 1's two stickers, with no header items, so position 1 is
        // 1-2.webp.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.txtNoSticker).getVisibility());
        tile(grid, 1).findViewById(R.id.squareClickableLayout).performClick();
        // Result code 6 comes back both for a pick and for back; only the extras tell them apart.
        assertEquals(6, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(new File(AppConstants.rootPath, "1-2.webp").getPath(), picked.getStringExtra("IMAGES"));
        assertEquals("done", picked.getStringExtra("type"));
        assertTrue(picker.isFinishing());

        // A second, separate picker checks the back key, which still sets a result and finishes
        // the activity.
        PickFromMySticker cancelled = start();
        cancelled.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(6, shadowOf(cancelled).getResultCode());
        assertEquals("", shadowOf(cancelled).getResultIntent().getStringExtra("IMAGES"));
        assertEquals("", shadowOf(cancelled).getResultIntent().getStringExtra("type"));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void deleteAsksThenDropsTheStickerFromGridAndPack() throws Exception {
        whatsApp.hasAdded(1, 1);
        PickFromMySticker picker = start();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);

        tile(grid, 0).findViewById(R.id.imgDelete).performClick();
        // This screen's dialog is the androidx AlertDialog, so it is fetched through ShadowDialog
        // rather than ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // After its only sticker is deleted the grid is empty and the no-sticker text shows. The
        // file is gone, and its deleted state "yes" is stored under the file name.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.txtNoSticker).getVisibility());
        assertTrue(!new File(AppConstants.rootPath, "1-1.webp").exists());
        assertEquals("yes", StickerPackRepository.getDeletedStickerState("1-1.webp"));
    }

    @Test
    public void downloadSavesOffline_aFailedWriteSaysSo() throws Exception {
        whatsApp.hasAdded(1, 1);
        PickFromMySticker picker = start();
        shadowOf((ConnectivityManager) picker.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);

        tile(grid, 0).findViewById(R.id.imgDownload).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sticker Maker/1-1.png");
        assertTrue(saved.exists());
        assertEquals("Image Download, You can view into gallery.", ShadowToast.getTextOfLatestToast());

        // a folder where the picture goes: nothing can be written there
        assertTrue(saved.delete() && new File(saved, "x").mkdirs());
        tile(grid, 0).findViewById(R.id.imgDownload).performClick();
        assertEquals("Could not save.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * setup() takes the activity through create, start and resume. Idling afterwards lets the list
     * finish loading before a test reads the grid.
     */
    private static PickFromMySticker start() {
        PickFromMySticker picker = Robolectric.buildActivity(PickFromMySticker.class,
                new Intent(RuntimeEnvironment.getApplication(), PickFromMySticker.class)).setup().get();
        idle();
        return picker;
    }

    /**
     * A 1080x1920 layout binds enough tiles for the few positions clicked here.
     */
    private static View tile(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
