/*
 * Ends the text status picker without a choice, returning result code 2 with an empty MESSAGE
 * extra.
 */
package com.solronex.sticker;

import android.content.Intent;
import android.view.View;

class TextStatusCancelListener implements View.OnClickListener {

    final TextStatusCategory category;

    TextStatusCancelListener(TextStatusCategory category) {
        this.category = category;
    }

    public void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("MESSAGE", "");
        // The result is set before finish() so the caller receives it.
        this.category.setResult(2, returnIntent);
        this.category.finish();
    }
}
