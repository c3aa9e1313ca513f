/*
 * Exit dialog button handler: it dismisses the dialog first and then hands off to StartActivity's
 * showInterstitialThenExit.
 */
package com.solronex.sticker;

import android.view.View;

class StartDialogDismissListener implements View.OnClickListener {
    final StartActivity activity;

    StartDialogDismissListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.showInterstitialThenExit();
    }
}
