package com.solronex.sticker;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Dismisses the progress dialog and shows a no-network toast.
 */
class AddToWAppErrorListener implements Response.ErrorListener {

    final AddToWAppActivity activity;

    AddToWAppErrorListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "No Netwotk Present.", Toast.LENGTH_SHORT).show();
    }
}
