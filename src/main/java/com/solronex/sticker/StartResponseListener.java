/*
 * Parses the status request's JSON reply, stores its mode value on StartActivity, and refreshes
 * the menu adapter when the call reports success.
 */
package com.solronex.sticker;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StartResponseListener implements Response.Listener<String> {
    final StartActivity activity;

    StartResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String s) {
        try {
            JSONObject rootJson = new JSONObject(s);
            // status is read first, so a reply without it throws before adFlag is touched.
            String status = rootJson.getString("status");
            // adFlag is stored before the success check, so a reply such as status "fail" with a
            // mode_status value still updates it.
            this.activity.adFlag = rootJson.getString("mode_status");
            if (status.equals("success")) {
                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A malformed reply or a missing key is logged and leaves the adapter unrefreshed.
            e.printStackTrace();
        }
    }
}
