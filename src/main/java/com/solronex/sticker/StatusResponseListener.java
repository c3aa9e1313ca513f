package com.solronex.sticker;

import android.view.View;
import android.widget.RelativeLayout;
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
        // Cleared first so pagination can fire again even when parsing fails below.
        this.activity.loading = false;
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("status");
            String string2 = jSONObject.getString("message");
            // Drop the trailing loading placeholder
            if (this.activity.items.size() > 0) {
                StatusViewActivity statusViewActivity = this.activity;
                statusViewActivity.items.remove(statusViewActivity.items.size() - 1);
            }
            // The placeholder is removed before the status is checked, so it goes on both success
            // and error replies.
            if (string.equals("success")) {
                this.activity.swipeRefresh.setRefreshing(false);
                RelativeLayout relativeLayout = this.activity.loaderLayout;
                relativeLayout.setVisibility(View.GONE);
                StatusViewActivity statusViewActivity2 = this.activity;
                // Stored as named: total_rec to firstPage, page to pageCount, limit to totalPages;
                // pagination compares these.
                statusViewActivity2.firstPage = Integer.parseInt(jSONObject.getString("total_rec"));
                StatusViewActivity statusViewActivity3 = this.activity;
                statusViewActivity3.pageCount = Integer.parseInt(jSONObject.getString("page"));
                StatusViewActivity statusViewActivity4 = this.activity;
                statusViewActivity4.totalPages = Integer.parseInt(jSONObject.getString("limit"));
                // Appended, not replaced, so each page extends the list.
                this.activity.items.addAll(QuoteParser.parseQuotes(str, this.activity.pageCount, this.activity.totalPages));
            } else {
                RelativeLayout relativeLayout2 = this.activity.loaderLayout;
                relativeLayout2.setVisibility(View.GONE);
                Toast.makeText(this.activity, "" + string2, Toast.LENGTH_SHORT).show();
            }
            // Runs for success and error status alike, but not after a JSON parse error.
            this.activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.loaderLayout.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Parse Error", Toast.LENGTH_SHORT).show();
        }
    }
}
