package com.solronex.sticker;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Sets the sticker text from the dialog's name field.
 */
class HomeTextEditOkListener implements DialogInterface.OnClickListener {

    final Home home;
    final EditText nameInput;

    HomeTextEditOkListener(Home home, EditText nameInput) {
        this.home = home;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty field falls back to the app name, so the sticker text is never set to an empty
        // string.
        if (nameInput.getText().toString().length() == 0) {
            home.setStickerText(home.getResources().getString(R.string.app_name));
        } else {
            home.setStickerText(nameInput.getText().toString());
        }
    }
}
