package com.solronex.sticker.recyclerviewutils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes every scroll's dy on, and asks for more when the last item is in view: after a scroll
 * down, or after a layout that shows it without one.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onScrollUpdate(int dy);

    /** offset: the number of items loaded so far. */
    public abstract void onLoadMore(int offset);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        onScrollUpdate(dy);
        if (dy > 0) {
            loadMoreAtEnd();
        } else if (dy == 0) {
            // onScrolled(0, 0) comes from inside a layout that changed the visible range, where the
            // list must not change: the check runs after it.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreAtEnd();
                }
            });
        }
    }

    private void loadMoreAtEnd() {
        int total = layoutManager.getItemCount();
        if (total > 0 && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            onLoadMore(total);
        }
    }
}
