/*
 * Hides the tag screen's overlay once the bottom sheet collapses; other states and sliding leave
 * the overlay as it is.
 */
package com.solronex.sticker;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class TagSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final TagandDownloadActivity activity;

    TagSheetCallback(TagandDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(@NonNull View view, float v) {
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only STATE_COLLAPSED acts here, so an expanded or dragging sheet keeps the overlay's
        // current visibility.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.overlayView.setVisibility(View.GONE);
        }
    }
}
