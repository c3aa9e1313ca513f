package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

import feed.SearchTag;

class SearchTagClickListener implements View.OnClickListener {

    final UserSearchStickerActivity.CategoryAdapter holder;

    final SearchTag tag;

    SearchTagClickListener(UserSearchStickerActivity.CategoryAdapter holder, SearchTag tag) {
        this.holder = holder;
        this.tag = tag;
    }

    /**
     * Concatenating "" turns a null tag name into the string "null" rather than a null extra.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.owner, UserSerachResultActivity.class);
        intent.putExtra("searchtag", tag.getName() + "");
        holder.owner.startActivity(intent);
    }

}
