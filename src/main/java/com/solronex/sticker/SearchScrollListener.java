/*
 * Endless-scroll paging for the tag search results. Each time the scroll base class asks for more,
 * the next page is requested only if no load is running and the server's total exceeds what the
 * pages so far can hold.
 */
package com.solronex.sticker;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solronex.sticker.recyclerviewutils.EndlessScrollListener;

class SearchScrollListener extends EndlessScrollListener {
    final UserSerachResultActivity activity;

    SearchScrollListener(UserSerachResultActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onScrollUpdate(int dy) {
    }

    @Override
    public void onLoadMore(int offset) {
        if (activity.loading) {
            return;
        }
        // For example, with totalCount 45, recordLimit 20 and currentPage 2, 45 > 40 loads page 3.
        // At page 3, 45 > 60 fails and paging stops. Before the first response both values are 0,
        // so nothing loads.
        if (activity.totalCount > activity.recordLimit * activity.currentPage) {
            if (activity.isNetworkAvailable()) {
                // The page only advances when a request is really sent, so an offline scroll can
                // retry the same page later.
                activity.currentPage++;
                activity.loadStickers(activity.currentPage, activity.searchTag);
            } else {
                Toast.makeText(activity, "No Network Present", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
