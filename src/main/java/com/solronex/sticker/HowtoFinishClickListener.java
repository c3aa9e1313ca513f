/*
 * Click handler that closes the how-to screen by finishing HowtoUsedActivity.
 */
package com.solronex.sticker;

import android.view.View;

class HowtoFinishClickListener implements View.OnClickListener {
    final HowtoUsedActivity activity;

    HowtoFinishClickListener(HowtoUsedActivity howtoUsedActivity) {
        this.activity = howtoUsedActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
