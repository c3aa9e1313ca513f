/*
 * Retry action for the user search screen: with a network it starts a sticker fetch and hides the
 * no-network layout; without one it only shows a toast and leaves the layout visible.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {

    final UserSearchStickerActivity activity;

    SearchClickListener(UserSearchStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isNetworkAvailable()) {
            activity.fetchStickers();
            activity.noNetworkLayout.setVisibility(View.GONE);
            return;
        }
        Toast.makeText(activity, "No Network Present", Toast.LENGTH_SHORT).show();
    }
}
