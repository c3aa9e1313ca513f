package com.solronex.sticker;

import feed.ti;

import org.json.JSONException;
import org.json.JSONObject;

class StartResponseListener implements ti.b<String> {
    final StartActivity activity;

    StartResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Malformed JSON or a missing key is only logged. adFlag is stored even when status is not
     * "success".
     */
    public void a(String s) {
        try {
            JSONObject rootJson = new JSONObject(s);
            String status = rootJson.getString("status");
            this.activity.adFlag = rootJson.getString("mode_status");
            if (status.equals("success")) {
                this.activity.adapter.c();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
