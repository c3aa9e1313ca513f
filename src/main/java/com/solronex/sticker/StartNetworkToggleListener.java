/*
 * Keeps the accept and decline labels colored to match the consent checkbox each time its state
 * changes, but only while a network is available.
 */
package com.solronex.sticker;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Recolors the accept and decline buttons to mark which one is active.
 */
class StartNetworkToggleListener implements CompoundButton.OnCheckedChangeListener {
    final StartActivity activity;
    final CheckBox box;
    final TextView acceptButton;
    final TextView declineButton;

    StartNetworkToggleListener(StartActivity _activity, CheckBox _checkBox, TextView acceptButton, TextView declineButton) {
        this.activity = _activity;
        this.box = _checkBox;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // This runs after the box has already changed state, so when offline the check still flips
        // and only the recoloring is skipped, with a toast shown instead.
        if (this.activity.isNetworkAvailable()) {
            // The box is read directly rather than through isChecked; both hold the same state
            // here.
            if (this.box.isChecked()) {
                // Checked gives accept the dark color and decline the grey, and unchecked gives
                // the reverse, so exactly one label is dark.
                this.acceptButton.setTextColor(Color.parseColor("#21484A"));
                this.declineButton.setTextColor(Color.parseColor("#9d9d9d"));
            } else {
                this.acceptButton.setTextColor(Color.parseColor("#9d9d9d"));
                this.declineButton.setTextColor(Color.parseColor("#21484A"));
            }
        } else {
            Toast.makeText(activity, "No network present.", Toast.LENGTH_SHORT).show();
        }
    }
}
