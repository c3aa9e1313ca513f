package com.solronex.sticker;

import android.view.View;

import com.solronex.sticker.helpers.AppConstants;

class StickerSelectListener implements View.OnClickListener {

    final StatusViewActivity.StatusAdapter adapter;
    final String path;

    StickerSelectListener(StatusViewActivity.StatusAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        // The path is handed back through the static AppConstants.pickedText and must be set
        // before finish().
        AppConstants.pickedText = this.path;
        adapter.activity.finish();
    }
}
