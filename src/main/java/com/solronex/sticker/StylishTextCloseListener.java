/*
 * Click handler that ends its StylishTextActivity by calling finish, whatever view was clicked.
 */
package com.solronex.sticker;

import android.view.View;

class StylishTextCloseListener implements View.OnClickListener {
    final StylishTextActivity activity;

    StylishTextCloseListener(StylishTextActivity stylishTextActivity) {
        activity = stylishTextActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
