/*
 * Tints UserSearchStickerActivity's clear button after every edit: the enabled color when the
 * search text has at least one character, the disabled color when it is empty. SRC_ATOP keeps the
 * icon's shape and replaces only its color. The before-change and on-change callbacks do nothing.
 */
package com.solronex.sticker;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

class UserSearchTextWatcher implements TextWatcher {
   final  UserSearchStickerActivity activity;

    UserSearchTextWatcher(UserSearchStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.clearButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.style_button_enabel), PorterDuff.Mode.SRC_ATOP);

        } else {
            activity.clearButton.setColorFilter(ContextCompat.getColor(this.activity, R.color.style_button_disabel), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
