/*
 * Drives the feed's scroll effects and paging. Each scroll update raises the app bar while
 * scrolling down and shows a go-to-top button on faster downward moves. Load-more requests fetch
 * the next feed page in the current sort order through the activity's shared page, totalCount and
 * isLoading state.
 */
package com.solronex.sticker;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solronex.sticker.recyclerviewutils.EndlessScrollListener;

class TagScrollListener extends EndlessScrollListener {
    final TagandDownloadActivity activity;

    TagScrollListener(TagandDownloadActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onScrollUpdate(int dy) {
        // Any downward move (dy of 1 or more) lifts the app bar to elevation 20; stopping or
        // scrolling up flattens it. Elevation is only set on API 21 and up.
        if (dy >= 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.appBarLayout.setElevation(20);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.appBarLayout.setElevation(0);
            }
        }
        // The go-to-top button needs dy of at least 3. For example dy 2 raises the app bar but
        // hides the button.
        if (dy >= 3) {
            activity.goToTopButton.setVisibility(View.VISIBLE);
        } else {
            activity.goToTopButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(int offset) {

        if (activity.isLoading) {
            return;
        }
        // The next page loads while totalCount exceeds perPage * page. Nothing happens while a
        // load is in flight, and page only increments when a network exists.
        if (activity.totalCount > activity.perPage * activity.page) {
            // For example, with totalCount 50, perPage 20 and page 2, 50 > 40 loads page 3. At
            // page 3, 50 > 60 fails and paging stops.
            if (activity.isNetworkAvailable()) {
                activity.page++;
                activity.loadFeedPage(activity.page, activity.sortOrder);
            } else {
                Toast.makeText(activity, "No Network Present", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
