/*
 * Handles a click on the consent area by flipping the checkbox and coloring the accept and decline
 * labels to match, but only when a network is available.
 */
package com.solronex.sticker;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

class StartToggleClickListener implements View.OnClickListener {
    final StartActivity activity;
    final CheckBox box;
    final TextView acceptButton;
    final TextView declineButton;

    StartToggleClickListener(StartActivity _activity, CheckBox _checkBox, TextView acceptButton, TextView declineButton) {
        this.activity = _activity;
        this.box = _checkBox;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
    }

    public void onClick(View view) {
        // The crown refresh runs before the network check, so it happens on every click, offline
        // ones included.
        this.activity.updateCrownVisibility();
        if (this.activity.isNetworkAvailable()) {
            // Flips the box, so checked becomes unchecked and the reverse.
            this.box.setChecked(this.box.isChecked()
                    ? false : true);
            if (this.box.isChecked()) {
                // Checked makes accept dark and decline grey, while unchecked swaps the two
                // colors.
                this.acceptButton.setTextColor(Color.parseColor("#21484A"));
                this.declineButton.setTextColor(Color.parseColor("#9d9d9d"));
                return;
            }
            this.acceptButton.setTextColor(Color.parseColor("#9d9d9d"));
            this.declineButton.setTextColor(Color.parseColor("#21484A"));
            return;
        }
        // When offline the box is left unchanged and only a toast is shown.
        Toast.makeText(activity, "No network present.", Toast.LENGTH_SHORT).show();
    }
}
