/*
 * Closes the UserSerachResultActivity given at construction by calling finish() on it when the
 * view is clicked.
 */
package com.solronex.sticker;

import android.view.View;

class FinishClickListener implements View.OnClickListener {


    final UserSerachResultActivity activity;

    FinishClickListener(UserSerachResultActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }

}
