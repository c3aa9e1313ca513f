/*
 * Close button handler that finishes StatusViewActivity and returns to the screen that opened it.
 */
package com.solronex.sticker;

import android.view.View;

class StatusViewCloseListener implements View.OnClickListener {
    final StatusViewActivity activity;

    StatusViewCloseListener(StatusViewActivity statusViewActivity) {
        this.activity = statusViewActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
