/*
 * Volley error callback for the start screen's status request; it takes no action, so a failed
 * request leaves adFlag and the adapter as they were.
 */
package com.solronex.sticker;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StartErrorListener implements Response.ErrorListener {
    final StartActivity activity;

    StartErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError volleyError) {
    }
}
