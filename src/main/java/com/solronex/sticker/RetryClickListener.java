/*
 * Retry for the search screen: it resets the page to 1 and asks again for the current search tag.
 */
package com.solronex.sticker;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final UserSerachResultActivity activity;

    RetryClickListener(UserSerachResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentPage = 1;
        activity.loadStickers(activity.currentPage, activity.searchTag);
    }
}
