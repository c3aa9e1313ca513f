package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import feed.Ki;
import feed.ti;

/**
 * Parameters for a sticker search by tag, one page at a time.
 */
class StickerByTagRequest extends Ki {

    final UserSerachResultActivity activity;
    final String tagQuery;
    final int page;

    StickerByTagRequest(UserSerachResultActivity activity, int method, String url,
                        ti.b listener, ti.a errorListener,
                        String tagQuery, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.tagQuery = tagQuery;
        this.page = page;
    }

    /**
     * A new map is built on every call.
     */
    @Override
    protected Map<String, String> m() {
        Map<String, String> params = new HashMap<>();
        params.put("req", "sticker_list_by_tag");
        params.put("search_tag", tagQuery);
        // The page goes out as decimal text, for example 3 becomes "3".
        params.put("page", String.valueOf(page));
        params.put("lng", AppConstants.keyData);
        return params;
    }
}
