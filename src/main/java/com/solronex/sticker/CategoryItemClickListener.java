/*
 * Click handler for one category item. It opens StatusViewActivity, passing the item's id as the
 * extra "catid" and its title as "categoryname".
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

import feed.StatusCategory;

class CategoryItemClickListener implements View.OnClickListener {
    final TextStatusCategory.StatusCategoryAdapter adapter;
    final StatusCategory categoryInfo;

    CategoryItemClickListener(TextStatusCategory.StatusCategoryAdapter adapter, StatusCategory item) {
        this.adapter = adapter;
        this.categoryInfo = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, StatusViewActivity.class);
        // The receiving activity must read these exact extra keys to know which category was
        // chosen.
        intent.putExtra("catid", categoryInfo.getId());
        intent.putExtra("categoryname", categoryInfo.getTitle());
        adapter.activity.startActivity(intent);
    }
}
