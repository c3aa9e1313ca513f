package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Parameters for loading the tag list.
 */
class TagListRequest extends StringRequest {

    final TagandDownloadActivity activity;

    TagListRequest(TagandDownloadActivity activity, int method, String url,
                   Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Fixed values: req "tag" and ord "NO"; only lng comes from AppConstants.keyData.
        params.put("req", "tag");
        params.put("ord", "NO");
        params.put("lng", AppConstants.keyData);
        return params;
    }
}
