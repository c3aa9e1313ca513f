/*
 * Saves the sticker at a bound grid position as a PNG in the public Pictures/Sticker Maker folder,
 * then starts a media scan of the new file. A click plays the image_click animation and goes no
 * further unless PermissionHelper grants access. The file is read from the adapter's items at
 * click time, decoded and rewritten as PNG; any exception ends in a "Could not save." toast.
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
import com.solronex.sticker.support.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class StickerDownloadClickListener implements View.OnClickListener {
    final MySticker.StickerAdapter adapter;
    final int position;

    StickerDownloadClickListener(MySticker.StickerAdapter stickerAdapter, int position) {
        this.adapter = stickerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(this.adapter.sticker, R.anim.image_click));
        if (PermissionHelper.hasPermission(this.adapter.sticker)) {
            try {
                File stickerFile = (File) this.adapter.items.get(this.position);
                Bitmap finalBitmap = BitmapFactory.decodeFile(stickerFile.toString());
                String fileName = stickerFile.getName();
                // Cuts the name at the last dot, so "12.webp" is saved as "12.png". A name with no
                // dot makes lastIndexOf return -1, substring throws, and the catch shows the
                // failure toast.
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
                String myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Sticker Maker/";
                File dir = new File(myDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(myDir, fileName + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // A false return from compress becomes an IOException so the failure toast
                    // shows instead of the success one. A file that fails to decode leaves a null
                    // bitmap, whose compress call throws and lands in the same catch.
                    if (!finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("PNG not written");
                    }
                    out.flush();
                }
                if (file.exists()) {
                    MediaScanClient client = new MediaScanClient(file.toString());
                    MediaScannerConnection msc = new MediaScannerConnection(this.adapter.sticker, client);
                    client.setConnection(msc);
                    msc.connect();
                }
                Toast.makeText(this.adapter.sticker, "Image Download, You can view into gallery.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.adapter.sticker, "Could not save.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
