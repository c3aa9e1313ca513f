/*
 * Dismisses the dialog it holds on a click, without touching the activity.
 */
package com.solronex.sticker;

import android.app.AlertDialog;
import android.view.View;

class AddToWAppDialogDismissListener implements View.OnClickListener {

    final AddToWAppActivity activity;
    final AlertDialog dialog;

    AddToWAppDialogDismissListener(AddToWAppActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
