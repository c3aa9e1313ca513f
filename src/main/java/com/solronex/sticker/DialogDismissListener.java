package com.solronex.sticker;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; nothing on Home changes.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final Home home;

    DialogDismissListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
