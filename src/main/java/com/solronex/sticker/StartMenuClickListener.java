/*
 * Start screen menu click handler; the type fixed at construction picks the destination. Types 0
 * and 2 build an intent that is launched at the end. Types 1, 3, 4 and 5 open their activity and
 * return at once. Type 6 is gated on adFlag and network. Type 7 opens the app's store page, and
 * any other type does nothing.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class StartMenuClickListener implements View.OnClickListener {
    final StartActivity.MainPageAdapter adapter;
    final int type;

    StartMenuClickListener(StartActivity.MainPageAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int i = this.type;
        if (i == 0) {
            intent = new Intent(this.adapter.activity, Home.class);
            intent.setAction(Intent.ACTION_MAIN);
        } else if (i == 1) {
            this.adapter.activity.startActivity(new Intent(this.adapter.activity, ImageStickerActivity.class));
            return;
        } else if (i != 2) {
            if (i == 5) {
                this.adapter.activity.startActivity(new Intent(this.adapter.activity, MyStickerByPack.class));
                return;
            } else if (i == 3) {
                this.adapter.activity.startActivity(new Intent(this.adapter.activity, TextStickerActivity.class));
                return;
            } else if (i == 4) {
                this.adapter.activity.startActivity(new Intent(this.adapter.activity, StylishTextActivity.class));
                return;
            } else if (i == 6) {
                // Either check failing shows the disabled toast; adFlag must not be null here,
                // since equals is called on it.
                if (!this.adapter.activity.adFlag.equals("yes") || !this.adapter.activity.isNetworkAvailable()) {
                    Toast.makeText(this.adapter.context, "This feature is currently disabled.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    this.adapter.activity.startActivity(new Intent(this.adapter.activity, UserSearchStickerActivity.class));
                    return;
                }
            } else if (i != 7) {
                return;
            } else {
                // The store page address is built from this app's own package name, so it always
                // points to the installed app's listing.
                this.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.adapter.activity.getPackageName())));
                return;
            }
        } else {
            // Type 2 opens StickerShapeBlurActivity with type "start" and an empty path.
            intent = new Intent(this.adapter.activity, StickerShapeBlurActivity.class);
            intent.putExtra("type", "start");
            intent.putExtra("path", "");
        }
        // Only types 0 and 2 reach this shared launch; every other branch has already returned.
        this.adapter.activity.startActivity(intent);
    }
}
