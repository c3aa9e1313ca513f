/*
 * Volley string request for one page of quotes in the activity's category. The page number is
 * fixed when the request is built, while catId and the language key are read only when Volley asks
 * for the parameters. getParams supplies form fields, which Volley sends as the body of POST or
 * PUT requests.
 */
package com.solronex.sticker;

import java.util.HashMap;
import java.util.Map;

import com.solronex.sticker.helpers.AppConstants;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

class StatusQuotesRequest extends StringRequest {
    final StatusViewActivity activity;
    final int page;

    StatusQuotesRequest(StatusViewActivity statusViewActivity, int method, String url, Response.Listener successListener, Response.ErrorListener failureListener, int page) {
        super(method, url, successListener, failureListener);
        this.activity = statusViewActivity;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // req names the server action, and lng is taken from AppConstants.keyData.
        hashMap.put("req", "quotes_list_by_category");
        hashMap.put("lng", AppConstants.keyData);
        hashMap.put("category_id", this.activity.catId);
        hashMap.put("page", String.valueOf(this.page));
        return hashMap;
    }
}
