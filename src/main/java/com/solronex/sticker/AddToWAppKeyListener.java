/*
 * Dismisses its dialog on the back key and consumes that event; every other key is left to default
 * handling.
 */
package com.solronex.sticker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class AddToWAppKeyListener implements DialogInterface.OnKeyListener {
    final AddToWAppActivity activity;
    final AlertDialog dialog;

    AddToWAppKeyListener(AddToWAppActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Any event with a repeat count of 0 passes, including both the down and up events of one
        // press.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return false;
        }
        this.dialog.dismiss();
        return true;
    }
}
