/*
 * Retry button handler. If a network is available, it refetches the categories and hides the
 * no-network layout. Otherwise it shows a short "No Network Present" toast and leaves that layout
 * visible.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

class CategoryNetworkClickListener implements View.OnClickListener {
    final TextStatusCategory category;

    CategoryNetworkClickListener(TextStatusCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        if (category.isNetworkAvailable()) {
            category.fetchCategories();
            category.noNetworkLayout.setVisibility(View.GONE);
            return;
        }
        Toast.makeText(category, "No Network Present", Toast.LENGTH_SHORT).show();
    }
}
