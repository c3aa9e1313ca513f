/*
 * Handles a tag-search response for the results screen. It clears the loading flag, then parses
 * the JSON. It always drops the trailing list item, which is the progress row added by
 * loadStickers. On success it appends parsed stickers and stores the server's total and page size
 * for the scroll listener. Either way it switches between the list and the no-record layout.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import com.solronex.sticker.support.QuoteParser;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class TagSearchResponseListener implements Response.Listener<String> {
    final UserSerachResultActivity activity;

    TagSearchResponseListener(UserSerachResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The flag is cleared first, so even a parse error lets the next scroll request a page.
        activity.loading = false;
        try {
            JSONObject myjson = new JSONObject(response);
            // Both keys are read with getString, so a response missing either one goes to the
            // JSONException branch.
            String status = myjson.getString("status");
            String message = myjson.getString("message");
            // On the first page the list is empty and nothing is removed. On later pages the last
            // item is the null progress row that loadStickers appended.
            if (activity.items.size() > 0) {
                activity.items.remove(activity.items.size() - 1);
            }
            if (status.equals("success")) {
                // The whole response string is parsed again by QuoteParser; only the status and
                // totals come from myjson.
                activity.items.addAll(QuoteParser.parseStickers(response));
                activity.loadingLayout.setVisibility(View.GONE);
                if (activity.items.isEmpty()) {
                    activity.noRecordLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.noRecordLayout.setVisibility(View.GONE);
                }
                // Both numbers arrive as JSON strings and are parsed here. Their product with
                // currentPage is what the scroll listener compares.
                activity.totalCount = Integer.parseInt(myjson.getString("sticker_total_count"));
                activity.recordLimit = Integer.parseInt(myjson.getString("rec_limit"));
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.loadingLayout.setVisibility(View.GONE);
                if (activity.items.isEmpty()) {
                    activity.noRecordLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.noRecordLayout.setVisibility(View.GONE);
                }
                // The progress row was removed above, so the list is told here as well.
                activity.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A parse failure hides the full-screen loader and shows a toast, but leaves the list
            // and totals as they were.
            e.printStackTrace();
            activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "Parse Error", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
