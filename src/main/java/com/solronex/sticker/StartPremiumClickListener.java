/*
 * Opens GetPremiumActivity from the start screen only when AdsManager reports a network.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class StartPremiumClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartPremiumClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view1) {
        // Without a network a short toast is shown and the method returns before any intent is
        // built.
        if (!com.solronex.sticker.helpers.AdsManager.isNetworkAvailable(this.activity)) {
            Toast.makeText(activity, "No network connection", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, GetPremiumActivity.class);
        activity.startActivity(intent);
    }
}
