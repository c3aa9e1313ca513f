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

// Saves the sticker as a PNG in the pictures folder and shares it
class ShareClickListener implements View.OnClickListener {
    final MySticker.StickerAdapter adapter;
    final int position;

    ShareClickListener(MySticker.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without a network, nothing happens, not even the click animation.
        if (NetworkUtil.isAvailable(adapter.sticker)) {
            // The item's string form is used as the file path. An unreadable file decodes to null,
            // so compress throws into the catch block and nothing is shared.
            try {
                // Decode the image bitmap from the file path
                Bitmap bitmap = BitmapFactory.decodeFile(adapter.items.get(position).toString());

                // Define the directory where stickers will be saved
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Sticker Maker/";
                File directory = new File(filePath);

                // Create the directory if it doesn't exist
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                // The file name is fixed, so each share overwrites the last saved sticker.
                File imageFile = new File(filePath, "sticker_maker.png"); // Create the sticker image file

                // Delete the image if it already exists
                if (imageFile.exists()) {
                    imageFile.delete();
                }

                // Save the bitmap to the file as a PNG
                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                }

                // Use MediaScannerConnection to notify the system about the new image
                if (imageFile.exists()) {
                    // The media scan runs only when the file exists after the write.
                    MediaScanClient client = new MediaScanClient(imageFile.toString());
                    MediaScannerConnection connection = new MediaScannerConnection(adapter.sticker, client);
                    client.setConnection(connection);
                    connection.connect();
                }

                // Apply click animation
                v.startAnimation(AnimationUtils.loadAnimation(adapter.sticker, R.anim.image_click));

                // Create a share intent to share the sticker image
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The chooser gets a file URI pointing at the public pictures copy.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                shareIntent.setType("image/*");

                // Start the activity to choose a share target
                adapter.sticker.startActivity(Intent.createChooser(shareIntent, "Share image via..."));

            } catch (Exception e) {
                // Print any stack traces in case of errors
                e.printStackTrace();
                Toast.makeText(adapter.sticker, "Not sharing at that time", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
