/*
 * Serves sticker packs built by StickerPackRepository through the ContentProvider API. query
 * returns metadata rows for all packs or for one pack, or one row per sticker of a pack. openFile
 * opens a listed tray icon or sticker file read-only. onCreate must run first: it binds the
 * repository to preferences and registers URI routes, adding the asset routes for the packs that
 * exist at that moment. Every request rebuilds the packs from preferences, so results follow the
 * current preference values. Insert, update and delete throw UnsupportedOperationException.
 */
package com.solronex.sticker.sp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.solronex.sticker.helpers.AppConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class StickerContentProvider extends ContentProvider {
    private static final String AUTHORITY = "com.solronex.sticker.sp.StickerContentProvider";
    private static final String STICKER_META_CONTENT_NAME = "metadata";
    /**
     * Starts empty, so every URI gives NO_MATCH until onCreate registers the routes.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(STICKER_META_CONTENT_NAME).build();
    }

    /**
     * Uses the last path segment as the pack identifier. Emojis are joined with commas, so a list
     * ["a","b"] becomes "a,b". An unknown identifier yields a cursor with the columns but no rows.
     */
    private Cursor buildStickerFilesCursor(Uri uri) {
        String identifier = uri.getLastPathSegment();
        MatrixCursor myCursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
        for (StickerPack stickerPack: StickerPackRepository.getStickerPacks()) {
            if (identifier.equals(stickerPack.identifier)) {
                for (StickerFile stickerFile: stickerPack.getStickers()) {
                    myCursor.addRow(new Object[]{stickerFile.fileName, TextUtils.join(",", stickerFile.emojis)});
                }
            }
        }
        // Observers registered on this URI are told to re-query when something calls notifyChange
        // on it.
        myCursor.setNotificationUri(getContext().getContentResolver(), uri);
        return myCursor;
    }

    /**
     * Values must be added in the same order as the column array. The last two columns are fixed
     * at 0 and 1 for every pack.
     */
    private Cursor buildPackCursor(Uri uri, List<StickerPack> stickerPackList) {
        MatrixCursor myCursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers"});
        for (StickerPack stickerPack : stickerPackList) {
            MatrixCursor.RowBuilder builder = myCursor.newRow();
            builder.add(stickerPack.identifier);
            builder.add(stickerPack.name);
            builder.add(stickerPack.publisher);
            builder.add(stickerPack.trayIcon);
            builder.add(stickerPack.playStoreLink);
            builder.add(stickerPack.iosAppDownloadLink);
            builder.add(stickerPack.publisherEmail);
            builder.add(stickerPack.publisherWebsite);
            builder.add(stickerPack.privacyPolicyWebsite);
            builder.add(stickerPack.licenseAgreementWebsite);
            builder.add(0);
            builder.add(1);
        }
        myCursor.setNotificationUri(getContext().getContentResolver(), uri);
        return myCursor;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    /**
     * Route codes: 1 is the pack list, 2 is one pack, 3 is a pack's stickers, 4 is a sticker file
     * (webp) and 5 is a tray icon (png). Anything else, including assets not registered in
     * onCreate, throws.
     */
    public String getType(Uri uri) {
        int match = URI_MATCHER.match(uri);
        if (match == 1) {
            return "vnd.android.cursor.dir/vnd.com.solronex.sticker.sp.StickerContentProvider.metadata";
        }
        if (match == 2) {
            return "vnd.android.cursor.item/vnd.com.solronex.sticker.sp.StickerContentProvider.metadata";
        }
        if (match == 3) {
            return "vnd.android.cursor.dir/vnd.com.solronex.sticker.sp.StickerContentProvider.stickers";
        }
        if (match == 4) {
            return "image/webp";
        }
        if (match == 5) {
            return "image/png";
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException("Not supported");
    }

    public boolean onCreate() {
        StickerPackRepository.init(getContext());
        // Startup fails unless AUTHORITY begins with the package name, which holds for
        // com.solronex.sticker.
        if (AUTHORITY.startsWith(getContext().getPackageName())) {
            // Code 2 matches metadata/<id> and code 3 matches stickers/<id>, with any single
            // segment as the id.
            URI_MATCHER.addURI(AUTHORITY, STICKER_META_CONTENT_NAME, 1);
            URI_MATCHER.addURI(AUTHORITY, "metadata/*", 2);
            URI_MATCHER.addURI(AUTHORITY, "stickers/*", 3);
            // Asset routes list exact file names for the packs present now. Stickers added after
            // onCreate get no route, so getType throws for them, while openFile checks pack
            // membership afresh on each call.
            for (StickerPack next : StickerPackRepository.getStickerPacks()) {
                String identifier = next.identifier;
                String trayImageFile = next.trayIcon;
                URI_MATCHER.addURI(AUTHORITY, "stickers_asset/" + identifier + "/" + trayImageFile, 5);
                for (StickerFile file : next.getStickers()) {
                    URI_MATCHER.addURI(AUTHORITY, "stickers_asset/" + next.identifier + "/" + file.fileName, 4);
                }
            }
            return true;
        }
        throw new IllegalStateException("your authority (com.solronex.sticker.sp.StickerContentProvider) for the content provider should start with your package name: " + getContext().getPackageName());
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 3 || !"stickers_asset".equals(segments.get(0))) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        String fileName = segments.get(2);
        // The name must be the pack's tray icon or one of its stickers. The file is then opened
        // read-only straight under AppConstants.rootPath, whatever
        // the pack.
        if (!isPackFile(segments.get(1), fileName)) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        // serves the file named by the last path segment from the sticker folder
        return ParcelFileDescriptor.open(new File(AppConstants.rootPath, fileName), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Only packs whose identifier matches are searched. A hit on the tray icon or on any sticker
     * name passes, and that includes the "0.webp" placeholders the repository adds.
     */
    private boolean isPackFile(String identifier, String fileName) {
        for (StickerPack stickerPack : StickerPackRepository.getStickerPacks()) {
            if (!identifier.equals(stickerPack.identifier)) {
                continue;
            }
            if (fileName.equals(stickerPack.trayIcon)) {
                return true;
            }
            for (StickerFile stickerFile : stickerPack.getStickers()) {
                if (fileName.equals(stickerFile.fileName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<StickerPack> galleryStickerPackList = new ArrayList<>();
        int match = URI_MATCHER.match(uri);
        // Codes 1 and 2 return pack metadata, code 3 returns the sticker rows, and any other code
        // throws IllegalArgumentException.
        if (match != 1) {
            if (match != 2) {
                if (match == 3) {
                    return buildStickerFilesCursor(uri);
                }
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
            // Single-pack lookup: the first pack with this identifier becomes a one-row list. With
            // no match the list stays empty and the cursor has no rows.
            String identifier = uri.getLastPathSegment();
            Iterator<StickerPack> it = StickerPackRepository.getStickerPacks().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                StickerPack stickerPack = it.next();
                if (identifier.equals(stickerPack.identifier)) {
                    List<StickerFile> stickerFiles = stickerPack.getStickers();
                    for (int index = 0; index < stickerFiles.size(); index++) {
                        stickerFiles.get(index);
                    }
                    galleryStickerPackList = Collections.singletonList(stickerPack);
                    break;
                }
            }
            return buildPackCursor(uri, galleryStickerPackList);
        }
        return buildPackCursor(uri, StickerPackRepository.getStickerPacks());
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
