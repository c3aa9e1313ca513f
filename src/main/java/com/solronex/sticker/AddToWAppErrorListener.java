package com.solronex.sticker;

import android.widget.Toast;

import feed.ti;
import feed.yi;

/**
 * Dismisses the progress dialog and shows a no-network toast.
 */
class AddToWAppErrorListener implements ti.a {

    final AddToWAppActivity activity;

    AddToWAppErrorListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(yi error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "No Netwotk Present.", Toast.LENGTH_SHORT).show();
    }
}
