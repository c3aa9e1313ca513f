package com.solronex.sticker;

import feed.ti;
import feed.yi;

class StartErrorListener implements ti.a {
    final StartActivity activity;

    StartErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Request errors are ignored, so adFlag and the adapter stay unchanged.
     */
    public void a(yi volleyError) {
    }
}
