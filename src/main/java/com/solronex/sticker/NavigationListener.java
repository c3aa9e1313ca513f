package com.solronex.sticker;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Maps each bottom bar item to an editing mode of BGRemoveActivity. Item and mode names differ,
 * e.g. targetAreaBtn sets threshold mode. Any other id returns false.
 */
class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final BGRemoveActivity activity;
    NavigationListener(BGRemoveActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.eraseBtn) {
            activity.setEraseMode();
            return true;
        }else if (item.getItemId() == R.id.targetAreaBtn) {
            activity.setThresholdMode();
            return true;
        }else if (item.getItemId() == R.id.lassoBtn) {
            activity.setLassoMode();
            return true;
        }else if (item.getItemId() == R.id.restoreBtn) {
            activity.setRestoreMode();
            return true;
        }else if (item.getItemId() == R.id.zoomBtn) {
            activity.setPanMode();
            return true;
        }
        return false;
    }
}
