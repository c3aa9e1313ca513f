package com.solronex.sticker;

import android.view.View;

/**
 * Exit button of the start screen's exit dialog: closes the dialog and leaves the app through the
 * exit animation.
 */
class StartExitAnimationClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartExitAnimationClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.showExitAnimation();
    }
}
