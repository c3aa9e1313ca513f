package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

import feed.StickerCategory;

class SearchTagClickListener implements View.OnClickListener {

    final UserSearchStickerActivity.CategoryAdapter holder;

    final StickerCategory tag;

    SearchTagClickListener(UserSearchStickerActivity.CategoryAdapter holder, StickerCategory tag) {
        this.holder = holder;
        this.tag = tag;
    }

    /**
     * Concatenating "" turns a null tag name into the string "null" rather than a null extra.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity, UserSerachResultActivity.class);
        intent.putExtra("searchtag", tag.getName() + "");
        holder.activity.startActivity(intent);
    }

}
