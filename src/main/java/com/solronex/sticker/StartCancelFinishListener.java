package com.solronex.sticker;

import android.content.DialogInterface;

/**
 * Cancelling this dialog closes the start screen.
 */
class StartCancelFinishListener implements DialogInterface.OnCancelListener {

    final StartActivity activity;

    StartCancelFinishListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
