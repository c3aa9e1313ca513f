package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import com.solronex.sticker.support.QuoteParser;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces the activity's tag list with the parsed response when the status is "success".
 */
class TagDownloadSuccessListener implements Response.Listener<String> {

    final TagandDownloadActivity activity;

    TagDownloadSuccessListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            // Both "status" and "message" are required; if either is missing, the parse-error
            // branch runs.
            String message = obj.getString("message");

            if (status.equals("success")) {
                // The list is cleared before adding, so tags never pile up across reloads.
                activity.tagList.clear();
                activity.tagList.addAll(QuoteParser.parseTags(response));

                activity.bottomLoaderLayout.setVisibility(View.GONE);
                activity.setupTagFlow();
            } else {
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.bottomLoaderLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "Parse Error", Toast.LENGTH_SHORT).show();
        }
    }
}
