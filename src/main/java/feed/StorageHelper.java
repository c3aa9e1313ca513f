package feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solronex.sticker.R;
import com.solronex.sticker.helpers.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares the sticker folder (AppConstants.rootPath) with the files the content provider serves
 * for every pack: the tray icon tray.png (96x96 PNG) and the filler sticker 0.webp (512x512 WebP),
 * both drawn from the app icon.
 */
public class StorageHelper {

    public static boolean isInitialized(Context context) {
        return new File(AppConstants.rootPath, "tray.png").exists()
                && new File(AppConstants.rootPath, "0.webp").exists();
    }

    public static void initialize(Context context) {
        File root = new File(AppConstants.rootPath);
        root.mkdirs();
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        write(new File(root, "tray.png"), Bitmap.createScaledBitmap(icon, 96, 96, true), Bitmap.CompressFormat.PNG);
        write(new File(root, "0.webp"), Bitmap.createScaledBitmap(icon, 512, 512, true), Bitmap.CompressFormat.WEBP);
    }

    private static void write(File file, Bitmap bitmap, Bitmap.CompressFormat format) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(format, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
