/*
 * Forwards a click on the attached view to the activity's redo().
 */
package com.solronex.sticker;

import android.view.View;

class BGRemoveRedoClickListener implements View.OnClickListener {
    final BGRemoveActivity activity;

    BGRemoveRedoClickListener(BGRemoveActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.redo();
    }
}
