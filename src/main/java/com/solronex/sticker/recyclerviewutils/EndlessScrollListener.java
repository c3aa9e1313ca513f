package com.solronex.sticker.recyclerviewutils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes every scroll's dy on, and asks for more when the last item comes into view.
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
        int total = layoutManager.getItemCount();
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            onLoadMore(total);
        }
    }
}
