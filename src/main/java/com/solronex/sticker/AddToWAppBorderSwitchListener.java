/*
 * Mirrors the border switch into the activity's addBorder flag and then redraws the preview.
 */
package com.solronex.sticker;

import android.widget.CompoundButton;

class AddToWAppBorderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AddToWAppActivity activity;

    AddToWAppBorderSwitchListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag is set before updatePreview() so the redraw reads the new value.
        this.activity.addBorder = isChecked;
        this.activity.updatePreview();
    }
}
