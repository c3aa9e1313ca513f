/*
 * Writes the view's resultBitmap as a 512 by 512 WebP file named temp.webp in the app's external
 * Downloads folder, then opens AddToWAppActivity with empty type and stickerID extras. The dialog
 * is dismissed before anything is written, which also runs the view's dismiss listener. A failed
 * compress or an IOException deletes the file, so the existence check decides whether the activity
 * starts. Any other exception is logged and printed, and no activity is started.
 */
package com.solronex.sticker.freehandcrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.solronex.sticker.AddToWAppActivity;
import com.solronex.sticker.helpers.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SaveStickerClickListener implements android.view.View.OnClickListener {
    final SomeViewNew view;
    final AlertDialog dialog;

    SaveStickerClickListener(SomeViewNew view, AlertDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        try {

            File downloadsDir = this.view.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

            int width = 512;
            int height = 512;

            // The name is fixed, so each save replaces the previous output.
            File file = new File(downloadsDir, "temp.webp");


            // The old file must go, or a leftover from an earlier save would pass the existence
            // check below even if this write failed.
            if (file.exists()) {
                file.delete();
            }

            Bitmap outputBitmap = Bitmap.createBitmap(this.view.resultBitmap.getWidth(), this.view.resultBitmap.getWidth(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outputBitmap);
            canvas.drawBitmap(this.view.resultBitmap, 0, 0, null);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file.toString());
                // showResultDialog already leaves resultBitmap as a 512 square from fitToSquare,
                // so this scale keeps its size; the target here ignores aspect ratio.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.view.resultBitmap, width, height, true);
                boolean written = scaledBitmap.compress(Bitmap.CompressFormat.WEBP, 100, out);
                out.close();
                // compress returns false when encoding fails, and deleting the partial file keeps
                // the later exists check from starting the activity.
                if (!written) {
                    file.delete();
                }
            } catch (IOException ioe) {
                file.delete();
            }
            // The activity starts only when the file is on disk, that is, when it was written.
            if (file.exists()) {
                Intent intent = new Intent(this.view.context, AddToWAppActivity.class);
                intent.putExtra("type", "");
                intent.putExtra("stickerID", "");
                this.view.context.startActivity(intent);
            }



        } catch (Exception e) {
            // Any exception not caught above ends up here, so a click never throws out of the
            // listener.
            DebugLog.log("Log", "ERROR " + e.getMessage());
            e.printStackTrace();
        }
    }

}
