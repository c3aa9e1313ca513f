/*
 * Closes the sort bottom sheet: it hides the dimming overlay and collapses the sheet, the same two
 * steps the sort listener takes after a choice.
 */
package com.solronex.sticker;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class CollapseClickListener implements View.OnClickListener {
    final TagandDownloadActivity activity;

    CollapseClickListener(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overlayView.setVisibility(View.GONE);
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
