package com.solronex.sticker;

import android.content.DialogInterface;

/**
 * Clicking this button does nothing beyond the dialog's own handling.
 */
class AddToWAppCancelListener implements DialogInterface.OnClickListener {

    final AddToWAppActivity activity;

    AddToWAppCancelListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
