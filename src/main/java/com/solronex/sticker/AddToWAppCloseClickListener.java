/*
 * Closes the add screen when the attached view is clicked.
 */
package com.solronex.sticker;

import android.view.View;

class AddToWAppCloseClickListener implements View.OnClickListener {
    final AddToWAppActivity activity;

    AddToWAppCloseClickListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
