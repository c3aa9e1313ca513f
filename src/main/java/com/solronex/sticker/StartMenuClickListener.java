package com.solronex.sticker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Main-menu tile click, where type selects the screen to open.
 */
class StartMenuClickListener implements View.OnClickListener {
    final StartActivity.MainPageAdapter holder;
    final int type;

    StartMenuClickListener(StartActivity.MainPageAdapter adapter, int i) {
        this.holder = adapter;
        this.type = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int i = this.type;
        // Types 0 and 2 build an intent and share the startActivity call at the end; every other
        // type returns early.
        if (i == 0) {
            intent = new Intent(this.holder.activity, Home.class);
            intent.setAction("android.intent.action.MAIN");
        } else if (i == 1) {
            StartActivity startActivity = this.holder.activity;
            startActivity.startActivity(new Intent(startActivity, ImageStickerActivity.class));
            return;
        } else if (i != 2) {
            if (i == 5) {
                StartActivity startActivity2 = this.holder.activity;
                startActivity2.startActivity(new Intent(startActivity2, MyStickerByPack.class));
                return;
            } else if (i == 3) {
                StartActivity startActivity3 = this.holder.activity;
                startActivity3.startActivity(new Intent(startActivity3, TextStickerActivity.class));
                return;
            } else if (i == 4) {
                StartActivity startActivity4 = this.holder.activity;
                startActivity4.startActivity(new Intent(startActivity4, StylishTextActivity.class));
                return;
            } else if (i == 6) {
                // Type 6 needs adFlag "yes" and a network; otherwise it only shows a toast.
                if (!this.holder.activity.adFlag.equals("yes") || !this.holder.activity.isNetworkAvailable()) {
                    Toast.makeText(this.holder.context, "This feature is currently disabled.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    StartActivity startActivity5 = this.holder.activity;
                    startActivity5.startActivity(new Intent(startActivity5, UserSearchStickerActivity.class));
                    return;
                }
            } else if (i != 7) {
                // Types outside 0 to 7 do nothing.
                return;
            } else {
                StartActivity startActivity6 = this.holder.activity;
                // Type 7 opens this app's store page, built from its package name.
                startActivity6.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.holder.activity.getPackageName())));
                return;
            }
        } else {
            intent = new Intent(this.holder.activity, StickerShapeBlurActivity.class);
            // The shape/blur screen gets type "start" and an empty path.
            intent.putExtra("type", "start");
            intent.putExtra("path", "");
        }
        this.holder.activity.startActivity(intent);
    }
}
