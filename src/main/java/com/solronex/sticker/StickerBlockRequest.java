package com.solronex.sticker;

import com.solronex.sticker.helpers.AppConstants;

import java.util.HashMap;
import java.util.Map;

import feed.Ki;
import feed.ti;

/**
 * Parameters for a block request on the activity's current sticker.
 */
class StickerBlockRequest extends Ki {

    final AddToWAppActivity activity;
    final String message;

    StickerBlockRequest(AddToWAppActivity activity, int method, String url,
                        ti.b listener, ti.a errorListener,
                        String message) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.message = message;
    }

    @Override
    protected Map<String, String> m() {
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
