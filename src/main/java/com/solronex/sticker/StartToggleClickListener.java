package com.solronex.sticker;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

class StartToggleClickListener implements View.OnClickListener {
    final StartActivity activity;
    final CheckBox box;
    final TextView leftText;
    final TextView rightText;

    StartToggleClickListener(StartActivity _activity, CheckBox _checkBox, TextView _textView, TextView _textView2) {
        this.activity = _activity;
        this.box = _checkBox;
        this.leftText = _textView;
        this.rightText = _textView2;
    }

    /**
     * Flips the checkbox on click and recolors the labels to match. updateCrownVisibility runs on
     * every click, even without network.
     */
    public void onClick(View view) {
        this.activity.updateCrownVisibility();
        if (this.activity.isNetworkAvailable()) {
            // setChecked here also fires any OnCheckedChangeListener on the box before the recolor
            // below.
            this.box.setChecked(this.box.isChecked()
                    ? false : true);
            if (this.box.isChecked()) {
                this.leftText.setTextColor(Color.parseColor("#21484A"));
                this.rightText.setTextColor(Color.parseColor("#9d9d9d"));
                return;
            }
            this.leftText.setTextColor(Color.parseColor("#9d9d9d"));
            this.rightText.setTextColor(Color.parseColor("#21484A"));
            return;
        }
        Toast.makeText(activity, "No network present.", Toast.LENGTH_SHORT).show();
    }
}
