/*
 * Volley string request for the category list. The caller supplies method, URL and listeners, and
 * getParams() adds the form fields req=quotes_category and lng, taken from AppConstants.keyData.
 */
package com.solronex.sticker;

import java.util.HashMap;
import java.util.Map;

import com.solronex.sticker.helpers.AppConstants;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Category list request, whose parameters come from getParams().
 */
class CategoryRequest extends StringRequest {
    final TextStatusCategory category;

    CategoryRequest(TextStatusCategory textStatusCategory, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.category = textStatusCategory;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley uses these params to build the request body, which it sends only for POST or PUT,
        // not for GET.
        HashMap hashMap = new HashMap();
        hashMap.put("req", "quotes_category");
        hashMap.put("lng", AppConstants.keyData);
        return hashMap;
    }
}
