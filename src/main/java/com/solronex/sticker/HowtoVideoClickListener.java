/*
 * Click handler that asks HowtoUsedActivity.openYoutube to show a fixed video, identified by the
 * id string passed here.
 */
package com.solronex.sticker;

import android.view.View;

class HowtoVideoClickListener implements View.OnClickListener {
    final HowtoUsedActivity activity;

    HowtoVideoClickListener(HowtoUsedActivity howtoUsedActivity) {
        this.activity = howtoUsedActivity;
    }

    @Override
    public void onClick(View view) {
        HowtoUsedActivity.openYoutube(activity, "Hkspaj1z1PE");
    }
}
