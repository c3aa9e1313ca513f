/*
 * Click handler that calls resetImageZoom on the held BGRemoveActivity for every click, whatever
 * view was tapped.
 */
package com.solronex.sticker;

import android.view.View;

class BGRemoveFitClickListener implements View.OnClickListener {
    final BGRemoveActivity activity;

    BGRemoveFitClickListener(BGRemoveActivity bGRemoveActivity) {
        this.activity = bGRemoveActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetImageZoom();
    }
}
