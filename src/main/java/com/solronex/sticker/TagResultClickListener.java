package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

class TagResultClickListener implements View.OnClickListener {
    final TagandDownloadActivity.DownloadedFileAdapter holder;
    final int index;

    TagResultClickListener(TagandDownloadActivity.DownloadedFileAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    /**
     * Returns the file name with ".png" removed, under "imgname" with result code 3. For example,
     * "cat.png" becomes "cat".
     */
    public void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("imgname", holder.files.get(this.index).getFileName().replace(".png", ""));
        holder.activity.setResult(3, returnIntent);
        holder.activity.finish();
    }
}
