/*
 * Handles the privacy dialog's confirm click, which only has effect while the consent checkbox is
 * ticked.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.CheckBox;

class StartDismissClickListener implements View.OnClickListener {
    final StartActivity activity;
    final CheckBox box;

    StartDismissClickListener(StartActivity _activity, CheckBox _checkBox) {
        this.activity = _activity;
        this.box = _checkBox;
    }

    public void onClick(View view) {
        // With the box unticked nothing is stored and the dialog stays open; with it ticked
        // acceptance is saved before the static privacyDialog is dismissed.
        if (this.box.isChecked()) {
            this.activity.appSettings.setAccepted(true);
        }
        if (this.box.isChecked()) {
            StartActivity.privacyDialog.dismiss();
        }
    }
}
