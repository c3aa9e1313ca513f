package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Parameters for a sticker search by tag, one page at a time.
 */
class StickerByTagRequest extends StringRequest {

    final UserSerachResultActivity activity;
    final String tagQuery;
    final int page;

    StickerByTagRequest(UserSerachResultActivity activity, int method, String url,
                        Response.Listener listener, Response.ErrorListener errorListener,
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
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("req", "sticker_list_by_tag");
        params.put("search_tag", tagQuery);
        // The page goes out as decimal text, for example 3 becomes "3".
        params.put("page", String.valueOf(page));
        params.put("lng", AppConstants.keyData);
        return params;
    }
}
