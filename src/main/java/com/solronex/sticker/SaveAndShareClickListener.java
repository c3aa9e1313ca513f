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
 * Saves the sticker file at the bound position as a PNG under Pictures, then offers it through the
 * share chooser.
 */
class SaveAndShareClickListener implements View.OnClickListener {
    final MyStickerByPack.StickerAdapter adapter;
    final int position;

    SaveAndShareClickListener(MyStickerByPack.StickerAdapter stickerAdapter, int i) {
        this.adapter = stickerAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {

        if(!NetworkUtil.isAvailable(adapter.owner)) {
            return;
        }
        try {
            // A file that cannot be decoded yields a null bitmap; the exception that follows is
            // caught below, nothing is shared and the user is told.
            Bitmap bitmap = BitmapFactory.decodeFile(((File) adapter.items.get(position)).toString());
            String sdCardDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Sticker Maker/";
            File dir = new File(sdCardDirectory);

            // Create directory if it does not exist.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The name is fixed, so each share overwrites the previously saved sticker.
            File file = new File(sdCardDirectory, "sticker_maker.png");

            // Delete file if it already exists
            if (file.exists()) {
                file.delete();
            }

            // Write image to file
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }

            if (file.exists()) {
                // Notify media gallery to scan file.
                MediaScanClient client = new MediaScanClient(file.toString());
                // The scan lets gallery apps list the new file.
                MediaScannerConnection connection = new MediaScannerConnection(adapter.owner, client);
                client.setConnection(connection);
                connection.connect();
            }

            // Animate the click, then share the image
            view.startAnimation(AnimationUtils.loadAnimation(adapter.owner, R.anim.image_click));

            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            share.setType("image/*");
            adapter.owner.startActivity(Intent.createChooser(share, "Share image via..."));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(adapter.owner, "Not sharing at that time", Toast.LENGTH_SHORT).show();
        }
    }
}
