/*
 * Bottom sheet callback for the home screen in which neither slide nor state changes do anything,
 * so the sheet moves without any Home update.
 */
package com.solronex.sticker;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class HomeSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final Home home;

    HomeSheetCallback(Home home) {
        this.home = home;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {

    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
