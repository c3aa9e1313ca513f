/*
 * Endless-scroll hook for the status list: when EndlessScrollListener calls onLoadMore, it asks
 * for the next page unless a load is in flight, all records have arrived, or no network is
 * available.
 */
package com.solronex.sticker;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solronex.sticker.recyclerviewutils.EndlessScrollListener;

class StatusPaginationListener extends EndlessScrollListener {
    final StatusViewActivity activity;

    @Override
    public void onScrollUpdate(int i) {
    }

    StatusPaginationListener(StatusViewActivity statusViewActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = statusViewActivity;
    }

    @Override
    public void onLoadMore(int i) {
        // The loading flag is cleared by the response and error listeners; while it is set, a
        // second request for the same page is never started.
        if (this.activity.loading) {
            return;
        }
        // Loads more only while totalRecords exceeds pageSize * page: 45 > 20 * 2 asks for page 3.
        // Offline, page stays unchanged so the next scroll retries it.
        if (this.activity.totalRecords > this.activity.pageSize * this.activity.page) {
            if (this.activity.isNetworkAvailable()) {
                // The page is incremented before the call, so loadStatuses receives the new page
                // number.
                this.activity.page++;
                this.activity.loadStatuses(this.activity.page);
                return;
            }
            Toast.makeText(this.activity, "No Network Present", Toast.LENGTH_SHORT).show();
        }
    }
}
