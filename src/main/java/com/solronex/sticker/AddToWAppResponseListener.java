package com.solronex.sticker;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The progress dialog is dismissed on every path, including parse errors.
 */
class AddToWAppResponseListener implements Response.Listener<String> {

    final AddToWAppActivity activity;

    AddToWAppResponseListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            String message = obj.getString("message");

            if (status.equals("success")) {
                // On both statuses the server message is shown; only the order of toast and
                // dismiss differs.
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                activity.progressDialog.dismiss();
            } else {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed response gets no toast, only a dismissed dialog.
            activity.progressDialog.dismiss();
        }
    }
}
