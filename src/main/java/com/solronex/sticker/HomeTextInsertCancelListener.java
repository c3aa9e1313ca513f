package com.solronex.sticker;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Dismisses the dialog, and hides all panels only when the name field was left empty.
 */
class HomeTextInsertCancelListener implements DialogInterface.OnClickListener {

    final Home home;
    final EditText nameInput;

    HomeTextInsertCancelListener(Home home, EditText nameInput) {
        this.home = home;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only an empty string counts as empty, so whitespace alone keeps the panels open.
        if (nameInput.getText().toString().length() == 0)
            home.hideAllPanels();
    }
}
