package com.solronex.sticker;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Sizes grid cells from downloadedFiles, so each adapter position must be a valid index in that
 * list.
 */
class TagDownloadSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final TagandDownloadActivity activity;

    TagDownloadSpanSizeLookup(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Null entries take two spans
        if (activity.downloadedFiles.get(position) != null) {
            return 1;
        }
        return 2;
    }
}
