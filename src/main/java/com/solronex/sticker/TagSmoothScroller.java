package com.solronex.sticker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

class TagSmoothScroller extends LinearSmoothScroller {
    final TagandDownloadActivity activity;

    TagSmoothScroller(TagandDownloadActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Hides the go-to-top button each time getVerticalSnapPreference() is called, and always snaps to the start.
     */
    protected int getVerticalSnapPreference() {
        activity.goToTopButton.setVisibility(View.GONE);
        return SNAP_TO_START;
    }
}
