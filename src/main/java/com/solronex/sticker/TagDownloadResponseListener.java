package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import com.solronex.sticker.support.QuoteParser;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of the sticker feed and appends it to feedItems.
 */
class TagDownloadResponseListener implements Response.Listener<String> {

    final TagandDownloadActivity activity;

    TagDownloadResponseListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Cleared first, so the flag is reset even when parsing fails.
        activity.isLoading = false;
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            // Both fields are read before the list changes; a missing field leaves feedItems
            // untouched.
            String message = obj.getString("message");

            // Drops the trailing feed entry on every parsed response, success or not, before new
            // items are appended.
            if (activity.feedItems.size() > 0) {
                activity.feedItems.remove(activity.feedItems.size() - 1);
            }

            if (status.equals("success")) {
                activity.swipeRefreshLayout.setRefreshing(false);
                activity.feedItems.addAll(QuoteParser.parseStickers(response));
                activity.screenLoaderLayout.setVisibility(View.GONE);
                // Both values must be integer text; "total" goes to totalCount and "pp" goes to
                // perPage.
                activity.totalCount = Integer.parseInt(obj.getString("total"));
                activity.perPage = Integer.parseInt(obj.getString("pp"));
            } else {
                activity.screenLoaderLayout.setVisibility(View.GONE);
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }

            // The adapter is refreshed on both statuses, since the trailing entry was removed
            // either way.
            activity.refreshFeedAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.screenLoaderLayout.setVisibility(View.GONE);
            Toast.makeText(activity, "Parse Error", Toast.LENGTH_SHORT).show();
        }
    }
}
