/*
 * Switches the tag screen to the clicked tag's feed. The click resets paging, stores the tag id as
 * the search filter, closes the drawer, loads page 1 and highlights the chosen tag.
 */
package com.solronex.sticker;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class TagItemClickListener implements TagFlowLayout.OnTagClickListener {

    final TagandDownloadActivity activity;

    TagItemClickListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The feed list is cleared before loading, and the adapter is notified after
        // loadFeedPage(), so results from the old tag disappear.
        activity.feedItems.clear();
        activity.toolbar.getMenu().findItem(R.id.action_filter).setVisible(true);
        activity.internalRecyclerView.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setVisibility(View.VISIBLE);
        activity.tagRecyclerView.setVisibility(View.VISIBLE);
        // Paging restarts at 1 for the new tag and keeps the current sortOrder.
        activity.page = 1;
        // position indexes tagList and tagFlowLayout's children alike, so both must stay in the
        // same order.
        activity.searchTag = activity.tagList.get(position).getId();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        activity.loadFeedPage(activity.page, activity.sortOrder);
        activity.feedAdapter.notifyDataSetChanged();
        activity.actionBar.setTitle("#" + activity.tagList.get(position).getName());
        // Only the child at the clicked position gets the accent color, and all the others are
        // reset to the dark grey.
        for (int i = 0; i < activity.tagFlowLayout.getChildCount(); i++) {
            ((TextView) activity.tagFlowLayout.getChildAt(i).findViewById(R.id.txtTags))
                    .setTextColor(position == i ? ContextCompat.getColor(activity, R.color.colorAccent)
                            : Color.parseColor("#2C3E50"));
        }
        return false;
    }
}
