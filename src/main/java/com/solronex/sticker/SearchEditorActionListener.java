package com.solronex.sticker;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final UserSearchStickerActivity activity;

    SearchEditorActionListener(UserSearchStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action searches. Empty text shows a toast instead of searching, and either
        // way the event is consumed. Other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (v.getText().toString().equals("")) {
                Toast.makeText(this.activity, "Please enter a text", Toast.LENGTH_SHORT).show();
            } else {
                Intent in = new Intent(this.activity, UserSerachResultActivity.class);
                in.putExtra("searchtag", "" + v.getText().toString());
                this.activity.startActivity(in);
            }
            return true;
        }
        return false;
    }
}
