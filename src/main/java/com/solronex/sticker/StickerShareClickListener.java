package com.solronex.sticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.solronex.sticker.support.MediaScanClient;
import com.solronex.sticker.support.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the sticker at a fixed position as a PNG under Pictures/Sticker Maker and opens a share
 * chooser.
 */
class StickerShareClickListener implements View.OnClickListener {

    final PickFromMySticker.StickerGridAdapter adapter;
    final int position;

    StickerShareClickListener(PickFromMySticker.StickerGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Does nothing at all when NetworkUtil.isAvailable returns false.
        if (NetworkUtil.isAvailable(adapter.activity)) {
            try {
                File file = (File) adapter.items.get(position);
                Bitmap bmp = BitmapFactory.decodeFile(file.toString());

                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Sticker Maker/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Every share reuses the one name sticker_maker.png; an earlier copy is deleted
                // first, so only the latest shared sticker is kept.
                File f2 = new File(path + "sticker_maker.png");
                if (f2.exists()) {
                    f2.delete();
                }

                try (FileOutputStream fOut = new FileOutputStream(f2)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                }

                if (f2.exists()) {
                    // The media scan runs only if the file was written.
                    MediaScanClient scanClient = new MediaScanClient(f2.toString());
                    MediaScannerConnection msc = new MediaScannerConnection(adapter.activity, scanClient);
                    scanClient.setConnection(msc);
                    msc.connect();
                }

                v.startAnimation(AnimationUtils.loadAnimation(adapter.activity, R.anim.image_click));

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f2));
                sendIntent.setType("image/*");
                // Any failure above, including a file that does not decode, ends in the catch with
                // a message and no chooser.
                adapter.activity.startActivity(Intent.createChooser(sendIntent, "Share image via..."));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(adapter.activity, "Not sharing at that time", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
