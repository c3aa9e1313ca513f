package com.solronex.sticker.helpers;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Shared static paths and values. The folders are set at start by {@link #init(Context)}
 * (StickerApplication); keyData is set by StartActivity, launchMode (the mode "START"/"PICK")
 * by Home and pickedText (a picked quote) by StickerSelectListener.
 */
public class AppConstants {

    /** In-app product id of the premium purchase. */
    public static String appFolderName = "sticker_maker_premium";
    /** Base64 public key that purchase signatures are checked against; none here. */
    public static String publicKey = "";
    /** Sent as "lng" with every request; Volley refuses null params. */
    public static String keyData = "";
    public static String launchMode = "";
    public static String pickedText = "";

    /** The app's sticker folder: the stickers of the packs, temp files of the editor. */
    public static String rootPath;
    /** Stickers downloaded from the server, as <sticker id>.png. */
    public static String imageDirectory;

    public static void init(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (base == null) {
            base = context.getFilesDir();
        }
        File root = new File(base, "Sticker Maker");
        File images = new File(root, "Downloaded");
        images.mkdirs();
        rootPath = root.getAbsolutePath();
        imageDirectory = images.getAbsolutePath();
    }
}
