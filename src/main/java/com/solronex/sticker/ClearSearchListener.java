package com.solronex.sticker;

import android.view.View;
import android.view.animation.AnimationUtils;

// Clears the search field
class ClearSearchListener implements View.OnClickListener {
    final UserSearchStickerActivity activity;

    ClearSearchListener(UserSearchStickerActivity activity) {
        this.activity = activity;
    }

    /**
     * Empties the text first, then plays the click animation on the tapped view.
     */
    @Override
    public void onClick(View v) {
        // Clear search field text
        activity.searchInput.setText("");

        // Apply click animation
        v.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.image_click));
    }
}
