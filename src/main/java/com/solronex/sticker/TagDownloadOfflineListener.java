package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import feed.ti;
import feed.yi;

/**
 * Hides the bottom loader and shows a toast; the tag list is left as it was.
 */
class TagDownloadOfflineListener implements ti.a {

    final TagandDownloadActivity activity;

    TagDownloadOfflineListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(yi error) {
        activity.bottomLoaderLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "No Netwotk Present.", Toast.LENGTH_SHORT).show();
    }
}
