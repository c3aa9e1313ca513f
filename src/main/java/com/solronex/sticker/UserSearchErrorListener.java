package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ends a search load: clears the loading flag, hides the loading and no-network layouts and shows
 * a toast.
 */
class UserSearchErrorListener implements Response.ErrorListener {

    final UserSerachResultActivity activity;

    UserSearchErrorListener(UserSerachResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loading = false;
        activity.loadingLayout.setVisibility(View.GONE);
        activity.noNetworkLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "No Netwotk Present.", Toast.LENGTH_SHORT).show();
    }
}
