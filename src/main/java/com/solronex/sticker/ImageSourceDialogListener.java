/*
 * Handles a choice in the image-source dialog by comparing the picked item's text with two fixed
 * labels. A match is stored in the activity's label field. The camera or gallery opens only when
 * DeviceUtils reports a network.
 */
package com.solronex.sticker;

import android.content.DialogInterface;

import com.solronex.sticker.support.DeviceUtils;

class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    final StickerShapeBlurActivity activity;
    final CharSequence[] items;

    ImageSourceDialogListener(StickerShapeBlurActivity stickerShapeBlurActivity, CharSequence[] charSequenceArr) {
        activity = stickerShapeBlurActivity;
        items = charSequenceArr;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int item) {
        boolean isNetworkAvailable = DeviceUtils.isNetworkAvailable(activity);
        // An item that matches neither label changes nothing.
        if (items[item].equals("Take Photo")) {
            activity.label = "Take Photo";
            if (isNetworkAvailable) {
                activity.openCamera();
            }
        } else if (items[item].equals("Choose from Gallery")) {
            activity.label = "Choose from Gallery";
            if (isNetworkAvailable) {
                activity.openGallery();
            }
        }
    }
}
