/*
 * Saves one sticker from a pack adapter to the public Pictures folder when its view is clicked. It
 * reads the file at the adapter's stored position and decodes it to a bitmap. It then writes the
 * bitmap as a PNG with the same base name under a Sticker Maker subfolder. Finally it asks the
 * media scanner to index the new file so the gallery shows it. Any exception along the way is
 * caught and reported with a short error toast instead of the success one.
 */
package com.solronex.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.solronex.sticker.support.MediaScanClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class StickerSaveClickListener implements View.OnClickListener {
    final MyStickerByPack.StickerAdapter owner;
    final int position;

    StickerSaveClickListener(MyStickerByPack.StickerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(owner.owner, R.anim.image_click));
        try {
            // The adapter's items entry is cast to File; any other type at this position throws
            // and ends in the error toast.
            File file = (File) owner.items.get(position);
            Bitmap bitmap = BitmapFactory.decodeFile(file.toString());

            String nameRaw = file.getName();
            // Drops the extension, so "cat.webp" becomes "cat"; a name with no dot makes
            // lastIndexOf return -1 and substring throw, so the save fails with the error toast.
            nameRaw = nameRaw.substring(0, nameRaw.lastIndexOf("."));


            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Sticker Maker/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // FileOutputStream replaces an existing PNG of the same name rather than adding a
            // numbered copy.
            File clip = new File(dir, nameRaw + ".png");
            try (FileOutputStream outputStream = new FileOutputStream(clip)) {
                // If decodeFile returned null, this call throws a NullPointerException, which is
                // also caught below.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    throw new IOException("PNG not written");
                }
                outputStream.flush();
            }

            // Let the gallery pick up the saved image
            if (clip.exists()) {
                // The client is built first and given the scanner afterwards because each needs
                // the other; both must be wired before connect is called.
                MediaScanClient client = new MediaScanClient(clip.toString());
                MediaScannerConnection scanner = new MediaScannerConnection(owner.owner, client);
                client.setConnection(scanner);
                scanner.connect();
            }

            Toast.makeText(owner.owner, "Image Download, You can view into gallery.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.owner, "Could not save.", Toast.LENGTH_SHORT).show();
        }
    }

}
