/*
 * Click handler that calls undo on the held BGRemoveActivity for every click, ignoring which view
 * fired it.
 */
package com.solronex.sticker;

import android.view.View;

class BGRemoveUndoClickListener implements View.OnClickListener {
    final BGRemoveActivity activity;

    BGRemoveUndoClickListener(BGRemoveActivity bGRemoveActivity) {
        this.activity = bGRemoveActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.undo();
    }
}
