/*
 * Closes the premium screen by finishing the activity, with no result set.
 */
package com.solronex.sticker;

import android.view.View;

class GetPremiumCloseListener implements View.OnClickListener {
    final GetPremiumActivity activity;

    GetPremiumCloseListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
