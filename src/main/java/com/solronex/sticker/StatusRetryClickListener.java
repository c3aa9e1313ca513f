/*
 * Retry button handler: with a network available it reloads the current page and hides the
 * no-network layout; without one it only shows a toast and leaves that layout visible.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

class StatusRetryClickListener implements View.OnClickListener {
    final StatusViewActivity activity;

    StatusRetryClickListener(StatusViewActivity statusViewActivity) {
        this.activity = statusViewActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isNetworkAvailable()) {
            this.activity.loadStatuses(this.activity.page);
            this.activity.noNetworkLayout.setVisibility(View.GONE);
            return;
        }
        Toast.makeText(this.activity, "No Network Present", Toast.LENGTH_SHORT).show();
    }
}
