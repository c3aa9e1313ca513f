package com.solronex.sticker;

import android.content.DialogInterface;

/**
 * Ignores the cancel; StartCancelFinishListener finishes the activity instead.
 */
class StartCancelListener implements DialogInterface.OnCancelListener {

    final StartActivity activity;

    StartCancelListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
