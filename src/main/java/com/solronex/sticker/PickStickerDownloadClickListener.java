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

/**
 * Saves the sticker at a fixed position as a PNG under Pictures/Sticker Maker, keeping its base
 * name.
 */
class PickStickerDownloadClickListener implements View.OnClickListener {

    final PickFromMySticker.StickerGridAdapter adapter;
    final int position;

    PickStickerDownloadClickListener(PickFromMySticker.StickerGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.image_click));
        try {
            File file = (File) adapter.items.get(position);
            Bitmap bmp = BitmapFactory.decodeFile(file.toString());

            String filename = file.getName();
            // Strips the last extension, e.g. "cat.webp" becomes "cat", then "cat.png". A name
            // with no dot throws here, and the catch skips the save.
            filename = filename.substring(0, filename.lastIndexOf("."));

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Sticker Maker/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // A file of the same name is overwritten, so saving the same sticker twice leaves
            // one copy.
            File f2 = new File(path + "" + filename + ".png");

            try (FileOutputStream fOut = new FileOutputStream(f2)) {
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                    throw new IOException("PNG not written");
                }
                fOut.flush();
            }

            if (f2.exists()) {
                MediaScanClient scanClient = new MediaScanClient(f2.toString());
                MediaScannerConnection msc = new MediaScannerConnection(adapter.activity, scanClient);
                scanClient.setConnection(msc);
                msc.connect();
            }

            // This toast appears only after the write succeeded, since any exception jumps to
            // the catch.
            Toast.makeText(adapter.activity, "Image Download, You can view into gallery.", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(adapter.activity, "Could not save.", Toast.LENGTH_SHORT).show();
        }
    }
}
