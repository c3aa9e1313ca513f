/*
 * Mirrors the shadow switch into the activity's addShadow flag, then redraws the preview.
 */
package com.solronex.sticker;

import android.widget.CompoundButton;

class AddToWAppShadowSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AddToWAppActivity activity;

    AddToWAppShadowSwitchListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag is written first so updatePreview() sees the new state.
        this.activity.addShadow = isChecked;
        this.activity.updatePreview();
    }
}
