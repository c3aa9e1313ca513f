/*
 * Dismisses the prompt dialog, then either shows a rewarded ad or reports that there is no
 * connection.
 */
package com.solronex.sticker;

import android.app.AlertDialog;
import android.view.View;

import com.solronex.sticker.support.AdConfig;

class AddToWAppDialogClickListener implements View.OnClickListener {
    final AddToWAppActivity activity;
    final AlertDialog dialog;

    AddToWAppDialogClickListener(AddToWAppActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The prompt is dismissed on every click, before the network check, so it never stays
        // under the dialog that follows.
        this.dialog.dismiss();
        if (!AdConfig.getInstance().isConnected(this.activity)) {
            this.activity.showNoInternetDialog();
        } else {
            this.activity.showRewardedAd();
        }
    }
}
