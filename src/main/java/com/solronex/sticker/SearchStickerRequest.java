/*
 * Volley string request for the search screen that sends a fixed request name and the current
 * AppConstants.keyData value. Responses and errors go to the listeners passed in.
 */
package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class SearchStickerRequest extends StringRequest {
    final UserSearchStickerActivity activity;

    SearchStickerRequest(UserSearchStickerActivity userSearchStickerActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = userSearchStickerActivity;
    }

    /**
     * Volley sends this map only for methods that carry a body, such as POST.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("req", "sticker_list_home");
        hashMap.put("lng", AppConstants.keyData);
        return hashMap;
    }
}
