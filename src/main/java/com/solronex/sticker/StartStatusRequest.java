/*
 * Volley string request for the start screen that sends a fixed status query as form parameters;
 * method, URL and both callbacks come from the caller.
 */
package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class StartStatusRequest extends StringRequest {
    final StartActivity activity;

    StartStatusRequest(StartActivity activity, int method, String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley reads these parameters to build the body of POST and PUT requests, encoding them as
     * form fields.
     */
    @Override
    protected Map<String, String> getParams() {
        // A new map is built on each call: req names the status query, and lng carries
        // AppConstants.keyData.
        Map<String, String> params = new HashMap<>();
        params.put("req", "check_special_status");
        params.put("lng", AppConstants.keyData);
        return params;
    }
}
