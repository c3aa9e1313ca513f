/*
 * Opens the search result screen for a tapped category. The tag's name is passed as the
 * "searchtag" extra, and the string concatenation turns a null name into the text "null".
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

import feed.StickerCategory;

class SearchTagClickListener implements View.OnClickListener {

    final UserSearchStickerActivity.CategoryAdapter adapter;

    final StickerCategory tag;

    SearchTagClickListener(UserSearchStickerActivity.CategoryAdapter adapter, StickerCategory tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, UserSerachResultActivity.class);
        intent.putExtra("searchtag", tag.getName() + "");
        adapter.activity.startActivity(intent);
    }

}
