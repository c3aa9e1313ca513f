package com.solronex.sticker;

import android.view.View;

class BGRemoveCropClickListener implements View.OnClickListener {
    final BGRemoveActivity activity;

    BGRemoveCropClickListener(BGRemoveActivity bGRemoveActivity) {
        this.activity = bGRemoveActivity;
    }

    @Override
    public void onClick(View view) {
        // Each click only calls the activity's undo; no state is kept here.
        this.activity.undo();
    }
}
