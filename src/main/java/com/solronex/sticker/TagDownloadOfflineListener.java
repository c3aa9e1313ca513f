package com.solronex.sticker;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides the bottom loader and shows a toast; the tag list is left as it was.
 */
class TagDownloadOfflineListener implements Response.ErrorListener {

    final TagandDownloadActivity activity;

    TagDownloadOfflineListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.bottomLoaderLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "No Netwotk Present.", Toast.LENGTH_SHORT).show();
    }
}
