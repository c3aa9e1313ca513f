/*
 * Click handler that asks the held BGRemoveActivity to show its reset dialog on every click,
 * ignoring the view passed in.
 */
package com.solronex.sticker;

import android.view.View;

class BGRemoveResetClickListener implements View.OnClickListener {
    final BGRemoveActivity activity;

    BGRemoveResetClickListener(BGRemoveActivity bGRemoveActivity) {
        this.activity = bGRemoveActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showResetDialog();
    }
}
