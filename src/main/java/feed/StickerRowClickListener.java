package feed;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.solronex.sticker.AddToWAppActivity;

import java.io.File;

/**
 * A tap on a text sticker row: saves the row as the 512x512 WebP temp.webp that
 * AddToWAppActivity reads, then opens AddToWAppActivity as the editor's save does.
 */
public class StickerRowClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final FeedAdapter.TextHolder holder;

    public StickerRowClickListener(FeedAdapter adapter, FeedAdapter.TextHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        File webpFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.webp");
        if (webpFile.exists()) {
            webpFile.delete();
        }
        if (holder.textView.saveImage(webpFile) && webpFile.exists()) {
            Intent intent = new Intent(context, AddToWAppActivity.class);
            intent.putExtra("type", "");
            intent.putExtra("stickerID", "");
            context.startActivity(intent);
        }
    }
}
