/*
 * Runnable that stops the category screen's swipe-to-refresh spinner; since it touches a view it
 * has to run on the UI thread.
 */
package com.solronex.sticker;

class CategoryRefreshStopper implements Runnable {
    final TextStatusCategory category;

    CategoryRefreshStopper(TextStatusCategory category) {
        this.category = category;
    }

    @Override
    public void run() {
        category.swipeRefreshLayout.setRefreshing(false);
    }
}
