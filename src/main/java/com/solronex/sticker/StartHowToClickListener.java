/*
 * Opens HowtoUsedActivity on a click; StartActivity is not finished, so back returns to it.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

class StartHowToClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartHowToClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, HowtoUsedActivity.class);
        activity.startActivity(intent);
    }
}
