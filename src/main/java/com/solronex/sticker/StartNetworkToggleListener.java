package com.solronex.sticker;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Recolors the two labels next to the checkbox to mark which side is active.
 */
class StartNetworkToggleListener implements CompoundButton.OnCheckedChangeListener {
    final StartActivity activity;
    final CheckBox box;
    final TextView leftText;
    final TextView rightText;

    StartNetworkToggleListener(StartActivity _activity, CheckBox _checkBox, TextView _textView, TextView _textView2) {
        this.activity = _activity;
        this.box = _checkBox;
        this.leftText = _textView;
        this.rightText = _textView2;
    }

    /**
     * Without network only the colors are skipped and a toast shown; the check state itself is not
     * reverted.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.activity.isNetworkAvailable()) {
            if (this.box.isChecked()) {
                this.leftText.setTextColor(Color.parseColor("#21484A"));
                this.rightText.setTextColor(Color.parseColor("#9d9d9d"));
            } else {
                this.leftText.setTextColor(Color.parseColor("#9d9d9d"));
                this.rightText.setTextColor(Color.parseColor("#21484A"));
            }
        } else {
            Toast.makeText(activity, "No network present.", Toast.LENGTH_SHORT).show();
        }
    }
}
