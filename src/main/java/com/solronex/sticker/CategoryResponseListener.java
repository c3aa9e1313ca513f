/*
 * Handles the category list response, which must carry "status" and "message" fields. On "success"
 * the list is replaced with QuoteParser's parse of the same body; any other status is shown as a
 * toast. The adapter is notified in both cases. Malformed JSON or a missing field hides the loader
 * and shows "Parse Error".
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.solronex.sticker.support.QuoteParser;

class CategoryResponseListener implements Response.Listener<String> {
    final TextStatusCategory category;

    CategoryResponseListener(TextStatusCategory category) {
        this.category = category;
    }

    @Override
    public void onResponse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("status");
            String string2 = jSONObject.getString("message");
            if (string.equals("success")) {
                category.swipeRefreshLayout.setRefreshing(false);
                category.categories.clear();
                // The parser is given the whole raw response string again, not the JSONObject
                // parsed above.
                category.categories.addAll(QuoteParser.parseCategories(str));
                category.loaderLayout.setVisibility(View.GONE);
            } else {
                // On a non-success status the loader and refresh spinner are left as they were;
                // only the message is shown.
                Toast.makeText(category, "" + string2, Toast.LENGTH_SHORT).show();
            }
            category.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            category.loaderLayout.setVisibility(View.GONE);
            Toast.makeText(category, "Parse Error", Toast.LENGTH_SHORT).show();
        }
    }
}
