/*
 * Stands in for WhatsApp in Robolectric tests. install registers a package named com.whatsapp and
 * a whitelist-check provider that is backed by the fake's added set. hasAdded writes sticker files
 * and pack counters the way the add screen leaves them, then marks the pack as added. readPack
 * reads a pack through the app's provider and asserts on its metadata, tray and stickers. The
 * added set is the only state shared by the fake and its provider, so a test can remove an
 * identifier after hasAdded to make that pack look unadded.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.sp.StickerPackRepository;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import feed.StorageHelper;

/**
 * Test code acting as WhatsApp: its installed package, its provider that tells whether a pack was
 * added, and its side of ENABLE_STICKER_PACK (reading the pack through the app's provider and
 * checking it as WhatsApp's rules ask).
 */
final class PacksFakeWhatsApp {
    /** Identifiers of the packs this WhatsApp has added. */
    final Set<String> added = new HashSet<>();

    /**
     * The provider gets the same set object that the returned fake exposes, so later changes to
     * whatsApp.added are seen by query without registering again.
     */
    static PacksFakeWhatsApp install() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        PacksFakeWhatsApp whatsApp = new PacksFakeWhatsApp();
        ShadowContentResolver.registerProviderInternal("com.whatsapp.provider.sticker_whitelist_check",
                new WhitelistProvider(whatsApp.added));
        return whatsApp;
    }

    /**
     * The state after count stickers were added to pack (as the add screen leaves it): the
     * files <pack>-<n>.webp in the sticker folder, the pack's counter, and WhatsApp has the pack.
     */
    void hasAdded(int pack, int count) throws Exception {
        // One 512x512 bitmap is compressed into every file, which is the size readPack demands of
        // each sticker.
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int n = 1; n <= count; n++) {
            // Numbering starts at 1, so pack 1 with count 2 writes 1-1.webp and 1-2.webp under
            // AppConstants.rootPath.
            try (FileOutputStream out = new FileOutputStream(new File(AppConstants.rootPath, pack + "-" + n + ".webp"))) {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 90, out);
            }
        }
        // The counter stored under the pack's number is count + 1, which is the number of the next
        // file: 3 after two stickers.
        StickerPackRepository.setIntPref(String.valueOf(pack), count + 1);
        // The "identifier" preference, read with default 1, is only ever raised. hasAdded(2, …)
        // followed by hasAdded(1, …) still leaves it at 2.
        if (pack > StickerPackRepository.getIntPref("identifier", 1)) {
            StickerPackRepository.setIntPref("identifier", pack);
        }
        // Once the identifier is in the set, WhitelistProvider answers 1 for this pack.
        added.add(String.valueOf(pack));
        // The guard keeps a second hasAdded in the same test from initializing the storage helper
        // again.
        if (!StorageHelper.isInitialized(RuntimeEnvironment.getApplication())) {
            StorageHelper.initialize(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Reads the pack that the intent names as WhatsApp does and checks it: metadata row, tray
     * 96x96 PNG, 3 to 30 stickers of 512x512 WebP under 100 KB. Returns the listed file names
     * and fills files with each file's bytes.
     */
    static List<String> readPack(Intent intent, Map<String, byte[]> files) throws Exception {
        // The pack id and provider authority come from the intent's extras. The tests build such
        // an intent by hand, using the app's provider authority.
        String id = intent.getStringExtra("sticker_pack_id");
        String authority = intent.getStringExtra("sticker_pack_authority");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // metadata/<id> must give a first row whose identifier equals id. The tray file named in
        // that row is then fetched through stickers_asset like any sticker.
        Cursor meta = resolver.query(Uri.parse("content://" + authority + "/metadata/" + id), null, null, null, null);
        assertNotNull(meta);
        assertTrue(meta.moveToFirst());
        assertEquals(id, meta.getString(meta.getColumnIndexOrThrow("sticker_pack_identifier")));
        String tray = meta.getString(meta.getColumnIndexOrThrow("sticker_pack_icon"));
        meta.close();
        // The tray must decode as an image of exactly 96x96. Any other size, or bytes that do not
        // decode, fail the test.
        Bitmap trayImage = decode(open(resolver, authority, id, tray));
        assertEquals(96, trayImage.getWidth());
        assertEquals(96, trayImage.getHeight());

        // stickers/<id> gives one file name per row, and the list must hold 3 to 30 names
        // inclusive. On failure the message shows the whole list.
        Cursor stickers = resolver.query(Uri.parse("content://" + authority + "/stickers/" + id), null, null, null, null);
        List<String> names = new ArrayList<>();
        while (stickers.moveToNext()) {
            names.add(stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
        }
        stickers.close();
        assertTrue(names.toString(), names.size() >= 3 && names.size() <= 30);
        for (String name : names) {
            byte[] bytes = open(resolver, authority, id, name);
            // The limit is strict: a file of exactly 100000 bytes fails.
            assertTrue(name + " is " + bytes.length + " bytes", bytes.length < 100000);
            Bitmap sticker = decode(bytes);
            assertEquals(512, sticker.getWidth());
            assertEquals(512, sticker.getHeight());
            // A repeated name overwrites its earlier entry. Three 0.webp fillers leave one map
            // entry while names keeps all three.
            files.put(name, bytes);
        }
        return names;
    }

    /**
     * Opens stickers_asset/<id>/<name> on the given authority and collects the whole stream in 8
     * KB chunks.
     */
    private static byte[] open(ContentResolver resolver, String authority, String id, String name) throws Exception {
        Uri uri = Uri.parse("content://" + authority + "/stickers_asset/" + id + "/" + name);
        try (InputStream in = resolver.openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop ends when read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Turns undecodable bytes into a test failure instead of a null bitmap further on.
     */
    private static Bitmap decode(byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertNotNull(bitmap);
        return bitmap;
    }

    /** WhatsApp's is_whitelisted query: result 1 for the packs it has added. */
    static final class WhitelistProvider extends ContentProvider {
        /**
         * This is the fake's own set, held by reference, so additions and removals show up in
         * every later query.
         */
        private final Set<String> added;

        WhitelistProvider(Set<String> added) {
            this.added = added;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has a single column, result, and each query adds exactly one row to it.
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            // The answer is 1 only if the authority parameter names the app's provider and the
            // identifier is in the set. A missing parameter gives null, which matches neither
            // check, so the answer is 0.
            boolean ours = "com.solronex.sticker.sp.StickerContentProvider".equals(uri.getQueryParameter("authority"));
            cursor.addRow(new Object[]{ours && added.contains(uri.getQueryParameter("identifier")) ? 1 : 0});
            return cursor;
        }

        /**
         * Type lookups and writes do nothing here: they return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
