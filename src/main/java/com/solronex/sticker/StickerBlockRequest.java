package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Parameters for a block request on the activity's current sticker.
 */
class StickerBlockRequest extends StringRequest {

    final AddToWAppActivity activity;
    final String message;

    StickerBlockRequest(AddToWAppActivity activity, int method, String url,
                        Response.Listener<String> listener, Response.ErrorListener errorListener,
                        String message) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("req", "sticker_block_request");
        // The sticker id is read from the activity when the map is built; the message is fixed at
        // construction.
        params.put("sticker_id", activity.stickerId);
        params.put("message", message);
        params.put("lng", AppConstants.keyData);
        return params;
    }
}
