package com.solronex.sticker;

import android.content.DialogInterface;

/**
 * Cancels the dialog, which also dismisses it.
 */
class AddToWAppDialogCancelListener implements DialogInterface.OnClickListener {

    final AddToWAppActivity activity;

    AddToWAppDialogCancelListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
