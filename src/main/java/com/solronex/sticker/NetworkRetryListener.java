/*
 * Retry button for the no-network layout. If a network is now present, it reloads the current feed
 * page with the current sort order and hides the error layout; otherwise it only shows a toast.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

class NetworkRetryListener implements View.OnClickListener {
    final TagandDownloadActivity activity;

    NetworkRetryListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            // The page and sort order are reused as they are, so the retry asks again for the same
            // page that failed.
            activity.loadFeedPage(activity.page, activity.sortOrder);
            activity.noNetworkLayout.setVisibility(View.GONE);
        } else {
            Toast.makeText(activity, "No Network Present", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
