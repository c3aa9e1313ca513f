package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import feed.Ki;
import feed.ti;

class StartStatusRequest extends Ki {
    final StartActivity activity;

    StartStatusRequest(StartActivity activity, int method, String url, ti.b listener,
                       ti.a errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Builds a new map on each call with req and lng; lng comes from AppConstants.keyData.
     */
    protected Map<String, String> m() {
        Map<String, String> params = new HashMap<>();
        params.put("req", "check_special_status");
        params.put("lng", AppConstants.keyData);
        return params;
    }
}
