package com.solronex.sticker;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class TagDrawerCloseClickListener implements View.OnClickListener {
    final TagandDownloadActivity activity;

    TagDrawerCloseClickListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * Title, filter item and no-network layout are reset on every click. The switch to downloaded
     * files happens only when the drawer is open.
     */
    public void onClick(View v) {
        activity.noNetworkLayout.setVisibility(View.GONE);
        activity.actionBar.setTitle("My Download");
        activity.toolbar.getMenu().findItem(R.id.action_filter).setVisible(false);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            activity.internalRecyclerView.setVisibility(View.VISIBLE);
            activity.swipeRefreshLayout.setVisibility(View.GONE);
            activity.tagRecyclerView.setVisibility(View.GONE);
            activity.loadDownloadedFiles();
        }
    }
}
