/*
 * Dialog button handler on the background removal screen that cancels the dialog.
 */
package com.solronex.sticker;

import android.content.DialogInterface;

class BGRemoveCancelListener implements DialogInterface.OnClickListener {
    final BGRemoveActivity activity;

    BGRemoveCancelListener(BGRemoveActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        // cancel() runs any cancel listener registered on the dialog and then dismisses it.
        dialog.cancel();
    }
}
