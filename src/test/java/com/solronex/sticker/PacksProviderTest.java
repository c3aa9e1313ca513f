/*
 * Tests the rules of the app's sticker provider. An unknown path makes query throw
 * IllegalArgumentException, and opening any file not in a pack's current list throws
 * FileNotFoundException. Stickers marked deleted are left out of the list, which is padded with
 * 0.webp to at least three. Metadata lists packs up to the "identifier" preference.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.solronex.sticker.sp.StickerContentProvider;
import com.solronex.sticker.sp.StickerPackRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The rules of the packs WhatsApp reads through the app's provider. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksProviderTest {
    /**
     * Content URI of the app's provider; each test appends a path to it.
     */
    private static final String BASE = "content://com.solronex.sticker.sp.StickerContentProvider/";
    private ContentResolver resolver;
    private PacksFakeWhatsApp whatsApp;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(StickerContentProvider.class, "com.solronex.sticker.sp.StickerContentProvider");
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        whatsApp = PacksFakeWhatsApp.install();
    }

    @Test
    public void unknownUriAndFileOutsideThePack_areRefused() throws Exception {
        whatsApp.hasAdded(1, 1);
        try {
            // "packs" is not a path the provider knows.
            resolver.query(Uri.parse(BASE + "packs"), null, null, null, null);
            fail("unknown URI answered");
        } catch (IllegalArgumentException expected) {
        }
        // Pack 1's counter is 2, so its listed files stop at 1-1.webp.
        refused("stickers_asset/1/1-2.webp");   // not (yet) in the pack
        // The stickers path serves a list, not a file, so it cannot be opened as a stream.
        refused("stickers/1/1-1.webp");
        resolver.openInputStream(Uri.parse(BASE + "stickers_asset/1/1-1.webp")).close();
    }

    @Test
    public void deletedStickersAreLeftOut_andPacksArePaddedToThree() throws Exception {
        whatsApp.hasAdded(1, 3);
        StickerPackRepository.markStickerDeleted("1-2.webp");
        // Of three stickers with 1-2 deleted, 1-1 and 1-3 stay in order, and one filler brings the
        // list up to three.
        assertEquals("[1-1.webp, 1-3.webp, 0.webp]", stickers(1).toString());
        refused("stickers_asset/1/1-2.webp");

        StickerPackRepository.markStickerDeleted("1-1.webp");
        StickerPackRepository.markStickerDeleted("1-3.webp");
        assertEquals("[0.webp, 0.webp, 0.webp]", stickers(1).toString());

        // a pack with nothing counted yet lists the file the next add writes, then fillers
        StickerPackRepository.setIntPref("identifier", 2);
        assertEquals("[2-1.webp, 0.webp, 0.webp]", stickers(2).toString());
        Cursor packs = resolver.query(Uri.parse(BASE + "metadata"), null, null, null, null);
        // Raising the identifier to 2 makes metadata list two packs, the last named "Sticker Maker
        // 2".
        assertEquals(2, packs.getCount());
        packs.moveToLast();
        assertEquals("Sticker Maker 2", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_name")));
    }

    private List<String> stickers(int pack) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = resolver.query(Uri.parse(BASE + "stickers/" + pack), null, null, null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("sticker_file_name")));
            }
        }
        return names;
    }

    /**
     * Passes only on FileNotFoundException. A successful open fails the test, and any other
     * exception is rethrown as an AssertionError that names the path.
     */
    private void refused(String path) {
        try {
            resolver.openInputStream(Uri.parse(BASE + path)).close();
            fail(path + " was served");
        } catch (FileNotFoundException expected) {
        } catch (Exception e) {
            throw new AssertionError(path + ": " + e, e);
        }
    }
}
