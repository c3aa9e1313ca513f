/*
 * Adds a text sticker when the add-text dialog's button is pressed. The new view goes onto the
 * home canvas, gets the next free sticker id and becomes the selected sticker. It also gets a
 * click listener that reselects it later.
 */
package com.solronex.sticker;

import android.content.DialogInterface;
import android.widget.EditText;

class AddTextDialogListener implements DialogInterface.OnClickListener {
    final Home home;
    final EditText input;

    AddTextDialogListener(Home home, EditText input) {
        this.home = home;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

        home.refreshStickers();
        //add textview
        final ClipartTextView textView = new ClipartTextView(home);
        // An empty entry falls back to the app name, so a text sticker never starts blank.
        textView.setText(input.getText().toString().length() == 0 ? home.getResources().getString(R.string.app_name) : input.getText().toString());
        home.stickerCanvas.addView(textView);
        // The post-increment gives this view the current counter value and moves the counter on,
        // so each added sticker gets its own id.
        textView.setId(home.nextStickerId++);
        home.selectedStickerId = textView.getId();
        // The listener keeps this dialog listener to reach home again when the text is tapped.
        textView.setOnClickListener(new SelectItemClickListener(this));
    }
}
