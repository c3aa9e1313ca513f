/*
 * Relays each edit of a text input to TextStickerActivity.updateItems once the change is complete;
 * the callbacks before and during the change do nothing.
 */
package com.solronex.sticker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in TextStickerActivity's input: the rows take the new text.
 */
class StickerTextWatcher implements TextWatcher {
    final TextStickerActivity activity;

    StickerTextWatcher(TextStickerActivity activity) {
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
        // Both flags are false here, unlike the refresh button, which passes true as the second.
        activity.updateItems(false, false);
    }
}
