/*
 * Returns a downloaded sticker's name to the calling activity and closes the screen.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

class TagResultClickListener implements View.OnClickListener {
    final TagandDownloadActivity.DownloadedFileAdapter adapter;
    final int index;

    /**
     * index is fixed when the listener is built, so it must match that position in adapter.files.
     */
    TagResultClickListener(TagandDownloadActivity.DownloadedFileAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    public void onClick(View view) {
        Intent returnIntent = new Intent();
        // Every ".png" in the file name is removed, so "cat.png" is returned as "cat".
        returnIntent.putExtra("imgname", adapter.files.get(this.index).getFileName().replace(".png", ""));
        // Result code 3 marks a picked download for the caller.
        adapter.activity.setResult(3, returnIntent);
        adapter.activity.finish();
    }
}
