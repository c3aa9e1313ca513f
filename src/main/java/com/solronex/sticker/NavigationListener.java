package com.solronex.sticker;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Maps each bottom bar item to an editing mode of BGRemoveActivity. Item and mode names differ,
 * e.g. lassoBtn sets offset mode. Any other id returns false.
 */
class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final BGRemoveActivity activity;
    NavigationListener(BGRemoveActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem itemId) {
        if (itemId.getItemId() == R.id.eraseBtn) {
            activity.setEraseMode();
            return true;
        }else if (itemId.getItemId() == R.id.targetAreaBtn) {
            activity.setThresholdMode();
            return true;
        }else if (itemId.getItemId() == R.id.lassoBtn) {
            activity.setOffsetMode();
            return true;
        }else if (itemId.getItemId() == R.id.restoreBtn) {
            activity.setRestoreMode();
            return true;
        }else if (itemId.getItemId() == R.id.zoomBtn) {
            activity.setPanMode();
            return true;
        }
        return false;
    }
}
