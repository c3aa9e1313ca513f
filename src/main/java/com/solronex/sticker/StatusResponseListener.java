/*
 * Volley success handler for status pages: it parses the JSON reply, removes the last list entry,
 * and on a success status appends the parsed quotes. Any other status shows the server's message,
 * and malformed JSON shows a parse error. The loading flag is cleared before parsing, so a new
 * page can be requested even when parsing fails.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import com.solronex.sticker.support.QuoteParser;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StatusResponseListener implements Response.Listener<String> {
    final StatusViewActivity activity;

    StatusResponseListener(StatusViewActivity statusViewActivity) {
        this.activity = statusViewActivity;
    }

    @Override
    public void onResponse(String str) {
        this.activity.loading = false;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Both status and message must be present, or getString throws and the parse-error
            // path runs before any entry is removed.
            String status = jSONObject.getString("status");
            String message = jSONObject.getString("message");
            // Drop the trailing loading placeholder
            if (this.activity.items.size() > 0) {
                this.activity.items.remove(this.activity.items.size() - 1);
            }
            if (status.equals("success")) {
                // The pull-to-refresh indicator is stopped only on a success status.
                this.activity.swipeRefresh.setRefreshing(false);
                this.activity.loaderLayout.setVisibility(View.GONE);
                // total_rec goes to totalRecords, page (the page size) to pageSize, limit (the
                // offset of the page's first quote) to pageOffset; pagination compares these.
                this.activity.totalRecords = Integer.parseInt(jSONObject.getString("total_rec"));
                this.activity.pageSize = Integer.parseInt(jSONObject.getString("page"));
                this.activity.pageOffset = Integer.parseInt(jSONObject.getString("limit"));
                this.activity.items.addAll(QuoteParser.parseQuotes(str, this.activity.pageSize, this.activity.pageOffset));
            } else {
                this.activity.loaderLayout.setVisibility(View.GONE);
                Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();
            }
            // The adapter is refreshed after both success and failure statuses, but not after a
            // parse error.
            this.activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.loaderLayout.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Parse Error", Toast.LENGTH_SHORT).show();
        }
    }
}
