/*
 * Closes StartActivity when the attached view is clicked.
 */
package com.solronex.sticker;

import android.view.View;

class StartFinishClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartFinishClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
