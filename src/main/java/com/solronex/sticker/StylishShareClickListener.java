/*
 * Shares the text shown in one stylish-text row through the system share sheet. The row's text is
 * parsed as HTML and sent as plain text in an ACTION_SEND intent, and a failure to start it shows
 * a toast. The click animation and the TextStyler counter run after the share attempt whether it
 * succeeded or not.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.solronex.sticker.helpers.TextStyler;

class StylishShareClickListener implements View.OnClickListener {
    final StylishTextActivity.StylishAdapter owner;
    final StylishTextActivity.StylishAdapter.StylishTextHolder holder;

    StylishShareClickListener(StylishTextActivity.StylishAdapter owner, StylishTextActivity.StylishAdapter.StylishTextHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Html.fromHtml parses the markup and toString keeps only the characters, so tags in
            // the view's text don't reach the receiving app.
            sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(this.holder.textView.getText().toString()).toString());
            sendIntent.setType("text/*");
            // NEW_TASK lets the share start even when the stored owner is not itself an activity
            // context.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.owner.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(owner.context, "Not sharing at that time", Toast.LENGTH_SHORT).show();
        }
        view.startAnimation(AnimationUtils.loadAnimation(this.owner.context, R.anim.image_click));
        TextStyler.counter++;
    }

}
