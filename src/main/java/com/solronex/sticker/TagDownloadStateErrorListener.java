package com.solronex.sticker;

import android.view.View;

import feed.ti;
import feed.yi;

/**
 * Unlike TagDownloadOfflineListener, this shows the no-network layout and hides the go-to-top
 * button.
 */
class TagDownloadStateErrorListener implements ti.a {

    final TagandDownloadActivity activity;

    TagDownloadStateErrorListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(yi error) {
        activity.isLoading = false;
        activity.screenLoaderLayout.setVisibility(View.GONE);
        activity.goToTopButton.setVisibility(View.GONE);
        activity.noNetworkLayout.setVisibility(View.VISIBLE);
    }
}
