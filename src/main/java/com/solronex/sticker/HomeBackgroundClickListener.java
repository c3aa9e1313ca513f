/*
 * Click listener bound to one background item. It paints that background onto the home canvas,
 * marks the item selected in the adapter, and switches the home panels to the background list.
 */
package com.solronex.sticker;

import android.view.View;

class HomeBackgroundClickListener implements View.OnClickListener {
    final Home.BackgroundAdapter adapter;
    final int index;

    HomeBackgroundClickListener(Home.BackgroundAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    /**
     * Applies the background at index and records the selection before notifyDataSetChanged(), then shows only the
     * background list and the remove button.
     */
    public void onClick(View v) {
        // index is fixed when the listener is built, so it must still match this item's place in
        // backgrounds when clicked.
        adapter.selectedPosition = this.index;
        // backgrounds holds resource ids, and index must be within its range or get throws.
        adapter.home.stickerCanvas.setBackgroundResource(adapter.backgrounds.get(this.index));
        adapter.notifyDataSetChanged();
        adapter.home.fontRecycler.setVisibility(View.GONE);
        adapter.home.colorRecycler.setVisibility(View.GONE);
        adapter.home.fontRecycler.setVisibility(View.GONE);
        adapter.home.textControlLayout.setVisibility(View.GONE);
        adapter.home.backgroundRecycler.setVisibility(View.VISIBLE);
        adapter.home.emojiRecycler.setVisibility(View.GONE);
        adapter.home.removeButton.setVisibility(View.VISIBLE);
        adapter.home.addMoreButton.setVisibility(View.GONE);
        adapter.home.imageControlLayout.setVisibility(View.GONE);
    }
}
