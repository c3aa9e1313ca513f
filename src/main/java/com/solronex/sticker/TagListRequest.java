package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import feed.Ki;
import feed.ti;

/**
 * Parameters for loading the tag list.
 */
class TagListRequest extends Ki {

    final TagandDownloadActivity activity;

    TagListRequest(TagandDownloadActivity activity, int method, String url,
                   ti.b listener, ti.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> m() {
        Map<String, String> params = new HashMap<>();
        // Fixed values: req "tag" and ord "NO"; only lng comes from AppConstants.keyData.
        params.put("req", "tag");
        params.put("ord", "NO");
        params.put("lng", AppConstants.keyData);
        return params;
    }
}
