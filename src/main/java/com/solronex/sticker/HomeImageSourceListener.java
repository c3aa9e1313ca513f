/*
 * Handles a pick in the image source dialog, matching the chosen label against two fixed strings
 * to open either the user's own stickers or the system gallery. Storage permissions are checked
 * before the gallery opens. Home then receives the picked image through its activity results. The
 * panels are hidden in every case.
 */
package com.solronex.sticker;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

class HomeImageSourceListener implements DialogInterface.OnClickListener {
    final Home home;
    final CharSequence[] items;

    HomeImageSourceListener(Home home, CharSequence[] items) {
        this.home = home;
        this.items = items;
    }

    public void onClick(DialogInterface dialog, int item) {
        // items is the same array the dialog shows, so item indexes into it; a label matching
        // neither string only reaches hideAllPanels().
        if (items[item].equals("Choose from My Stickers")) {
            Intent intent = new Intent(home, PickFromMySticker.class);
            home.startActivityForResult(intent, home.MY_STICKERS);
        } else if (items[item].equals("Choose from Gallery")) {
            // Write permission is checked first and read permission only after it is granted, so
            // each click asks for at most one permission and does not open the gallery while
            // asking.
            if (ContextCompat.checkSelfPermission(home, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(home, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, home.WRITE_STORAGE_PERMISSION_REQUEST);
            } else if (ContextCompat.checkSelfPermission(home, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(home, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, home.READ_STORAGE_PERMISSION_REQUEST);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 0 marks a gallery pick; My Stickers uses home.MY_STICKERS instead.
                home.startActivityForResult(intent, 0);
            }
        }
        home.hideAllPanels();
    }
}
