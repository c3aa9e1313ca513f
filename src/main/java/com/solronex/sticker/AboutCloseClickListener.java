package com.solronex.sticker;

import android.view.View;

/**
 * Closes the About screen.
 */
class AboutCloseClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutCloseClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
