package com.solronex.sticker;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import feed.AppSettings;

class ProcessTextClickListener implements View.OnClickListener {
    final StylishTextActivity.StylishAdapter.StylishTextHolder holder;

    final StylishTextActivity.StylishAdapter adapter;

    ProcessTextClickListener(StylishTextActivity.StylishAdapter adapter, StylishTextActivity.StylishAdapter.StylishTextHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Html.fromHtml strips markup, so plain text is both saved and returned; the
     * PROCESS_TEXT extra carries the text back to the app that sent it.
     */
    @Override
    public void onClick(View view) {
        (new AppSettings(adapter.owner)).saveStyledText(Html.fromHtml(holder.textView.getText().toString()).toString(), adapter.owner.styleName);
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_PROCESS_TEXT, Html.fromHtml(holder.textView.getText().toString()).toString());
        adapter.owner.setResult(Activity.RESULT_OK, intent);
        adapter.owner.finish();

    }
}
