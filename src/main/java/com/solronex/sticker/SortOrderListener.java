/*
 * Applies the sort choice from the feed's radio group. The checked button's label is shown as a
 * toast, then matched against four fixed labels, each mapped to a short sort code. For a match,
 * the feed is cleared, paging restarts at page 1 and the first page loads in the new order. Any
 * choice then collapses the bottom sheet and hides its overlay.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SortOrderListener implements RadioGroup.OnCheckedChangeListener {
    final TagandDownloadActivity activity;

    SortOrderListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is looked up inside the group by the id the callback reports.
        RadioButton checkedRadioButton = group.findViewById(checkedId);
        Toast.makeText(activity, checkedRadioButton.getText(),
                Toast.LENGTH_SHORT).show();
        // Labels are matched exactly, case included. For example "Random (Default)" sets "RAND",
        // "New to old" sets "NO", "Old to New" sets "ON" and "Most Trending" sets "TR".
        if (checkedRadioButton.getText().toString().equals("Random (Default)")) {
            activity.sortOrder = "RAND";
            // The list is cleared and the adapter told before the load starts, so old rows vanish
            // at once and new pages append to an empty list.
            activity.feedItems.clear();
            // Page goes back to 1 so the scroll listener's page-count check starts over for the
            // new order.
            activity.page = 1;
            activity.feedAdapter.notifyDataSetChanged();
            activity.loadFeedPage(activity.page, activity.sortOrder);
            // Any pull-to-refresh spinner is stopped, since the sort change starts its own load.
            activity.swipeRefreshLayout.setRefreshing(false);
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            activity.overlayView.setVisibility(View.GONE);
        } else if (checkedRadioButton.getText().toString()
                .equals("New to old")) {
            activity.sortOrder = "NO";
            activity.feedItems.clear();
            activity.page = 1;
            activity.feedAdapter.notifyDataSetChanged();
            activity.loadFeedPage(activity.page, activity.sortOrder);
            activity.swipeRefreshLayout.setRefreshing(false);
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            activity.overlayView.setVisibility(View.GONE);
        } else if (checkedRadioButton.getText().toString()
                .equals("Old to New")) {
            activity.sortOrder = "ON";
            activity.feedItems.clear();
            activity.page = 1;
            activity.feedAdapter.notifyDataSetChanged();
            activity.loadFeedPage(activity.page, activity.sortOrder);
            activity.swipeRefreshLayout.setRefreshing(false);
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            activity.overlayView.setVisibility(View.GONE);
        } else if (checkedRadioButton.getText().toString()
                .equals("Most Trending")) {
            activity.sortOrder = "TR";
            activity.feedItems.clear();
            activity.page = 1;
            activity.feedAdapter.notifyDataSetChanged();
            activity.loadFeedPage(activity.page, activity.sortOrder);
            activity.swipeRefreshLayout.setRefreshing(false);
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            activity.overlayView.setVisibility(View.GONE);
        } else {
            // An unknown label keeps the current sort order and list and only closes the sheet.
            activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            activity.overlayView.setVisibility(View.GONE);
        }

    }
}
