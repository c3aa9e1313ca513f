package com.solronex.sticker;

import android.content.DialogInterface;

/**
 * Clicking this button does nothing beyond the dialog's own handling.
 */
class AddToWAppReportOkListener implements DialogInterface.OnClickListener {

    final AddToWAppActivity activity;

    AddToWAppReportOkListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
