/*
 * Handles the JSON string reply of a search for UserSearchStickerActivity. On status "success" it
 * replaces categories with QuoteParser's results. After any parsed reply it hides the loading
 * view, shows the no-record view only when categories is empty, and notifies the adapter.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import com.solronex.sticker.support.QuoteParser;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResponseListener implements Response.Listener<String> {
   final UserSearchStickerActivity activity;

    SearchResponseListener(UserSearchStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            // The value is not used, but reading it means a reply without "message" throws
            // JSONException and takes the parse-error path.
            obj.getString("message");
            if (status.equals("success")) {
                this.activity.categories.clear();
                this.activity.categories.addAll(QuoteParser.parseResults(response));
                this.activity.loadingLayout.setVisibility(View.GONE);
                if (this.activity.categories.isEmpty()) {
                    this.activity.noRecordLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.noRecordLayout.setVisibility(View.GONE);
                }
            } else {
                this.activity.loadingLayout.setVisibility(View.GONE);
                if (this.activity.categories.isEmpty()) {
                    this.activity.noRecordLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.noRecordLayout.setVisibility(View.GONE);
                }
            }
            this.activity.adapter.notifyDataSetChanged();
        } catch (JSONException e1) {
            e1.printStackTrace();
            this.activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Parse Error", Toast.LENGTH_SHORT).show();
        }
    }
}
