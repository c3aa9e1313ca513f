/*
 * Consumes the back key on the dialog it is given and dismisses that dialog, leaving every other
 * key to default handling.
 */
package com.solronex.sticker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class AddToWAppBackKeyListener implements DialogInterface.OnKeyListener {
    final AddToWAppActivity activity;
    final AlertDialog dialog;

    AddToWAppBackKeyListener(AddToWAppActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Both the down and up events of one back press have a repeat count of 0, so either one
        // passes this check; key repeats do not.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return false;
        }
        this.dialog.dismiss();
        return true;
    }
}
