package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

/**
 * Opens WhatsApp if a launch intent exists for it.
 */
class WhatsAppLaunchClickListener implements View.OnClickListener {

    final AddToWAppActivity activity;

    WhatsAppLaunchClickListener(AddToWAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent LaunchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        // No launch intent comes back when the app is not installed, so the click is ignored.
        if (LaunchIntent == null) {
            return;
        }
        // CLEAR_TOP brings an existing WhatsApp task to its root activity.
        LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(LaunchIntent);
    }
}
