/*
 * Watches the style input and keeps the activity's styleName and its clear button in step with it.
 * After each edit, non-empty text gives an enabled tint and a styleName taken from the plain
 * input. Empty text gives a disabled tint and the name "Style". The stylish list adapter is then
 * refreshed in both cases, so every row re-renders with the new name.
 */
package com.solronex.sticker;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import feed.AppSettings;

class StylishTextWatcher implements TextWatcher {
    final StylishTextActivity activity;

    StylishTextWatcher(StylishTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            this.activity.styleName = this.activity.toPlainText(this.activity.inputText.getText().toString());

            this.activity.clearButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.style_button_enabel), PorterDuff.Mode.SRC_ATOP);
            // ProcessTextClickListener saves text through AppSettings.saveStyledText with
            // styleName as the key. Here the plain input is used as that key to look it up, and a
            // non-empty stored value replaces styleName with its plain form.
            if (((new AppSettings(this.activity)).getStyledText(this.activity.styleName)).length() != 0) {
                this.activity.styleName = this.activity.toPlainText((new AppSettings(this.activity)).getStyledText(this.activity.styleName));

            }
        } else {
            this.activity.clearButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.style_button_disabel), PorterDuff.Mode.SRC_ATOP);
            this.activity.styleName = "Style";
         }

        // This runs in both branches, so clearing the input also refreshes the list with "Style".
        this.activity.adapter.notifyDataSetChanged();
    }
}
