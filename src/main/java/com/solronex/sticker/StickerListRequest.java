package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Parameters for one page of the sticker feed.
 */
class StickerListRequest extends StringRequest {

    final TagandDownloadActivity activity;
    final int page;
    final String order;

    StickerListRequest(TagandDownloadActivity activity, int method, String url,
                       Response.Listener listener, Response.ErrorListener errorListener,
                       int page, String order) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
        this.order = order;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("req", "sticker");
        params.put("lng", AppConstants.keyData);
        // Language, category and search are always sent empty.
        params.put("language_id", "");
        params.put("category_id", "");
        params.put("search", "");
        // Read from the activity when the map is built, not when the request is created, so it
        // reflects the current tag.
        params.put("tag_id", activity.searchTag);
        params.put("pageno", String.valueOf(page));
        params.put("ord", order);
        return params;
    }
}
