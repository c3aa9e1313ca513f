/*
 * Leaves the pick screen with result code 6 and empty IMAGES and type extras, so the caller can
 * tell nothing was chosen.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

class CancelPickListener implements View.OnClickListener {
    final PickFromMySticker activity;

    CancelPickListener(PickFromMySticker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("IMAGES", "");
        returnIntent.putExtra("type", "");
        // The caller sees the same result code as a real pick; only the empty extras tell the two
        // apart.
        activity.setResult(6, returnIntent);
        activity.finish();
    }
}
