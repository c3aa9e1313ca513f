/*
 * Forwards a click on the save view to the activity's startBackgroundRemoval().
 */
package com.solronex.sticker;

import android.view.View;

class BGRemoveSaveClickListener implements View.OnClickListener {
    final BGRemoveActivity activity;

    BGRemoveSaveClickListener(BGRemoveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startBackgroundRemoval();
    }
}
