/*
 * When clicked, it plays the image_click animation on the tapped view and converts the holder's
 * text from HTML to plain text. It then saves that text through AppSettings with the owner's
 * styleName, puts it on the system clipboard and shows a toast.
 */
package com.solronex.sticker;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import feed.AppSettings;

class TextCopyClickListener implements View.OnClickListener {

    final StylishTextActivity.StylishAdapter adapter;
    final StylishTextActivity.StylishAdapter.StylishTextHolder holder;

    TextCopyClickListener(StylishTextActivity.StylishAdapter adapter, StylishTextActivity.StylishAdapter.StylishTextHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Animation animTranslate = AnimationUtils.loadAnimation(adapter.context, R.anim.image_click);
        v.startAnimation(animTranslate);
        // Html.fromHtml strips markup from the displayed text, so the saved record and the
        // clipboard both get the same plain string.
        new AppSettings(adapter.owner).saveCopiedText(Html.fromHtml(holder.textView.getText().toString()).toString(),
                adapter.owner.styleName);
        ClipboardManager clipboard = (ClipboardManager) adapter.owner.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(Html.fromHtml(holder.textView.getText().toString()).toString());

        clipboard.getText();
        Toast.makeText(adapter.context, "Text copied", Toast.LENGTH_SHORT).show();
    }
}
