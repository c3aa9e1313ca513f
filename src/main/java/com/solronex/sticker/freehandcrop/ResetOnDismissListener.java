/*
 * Dismiss callback for the result dialog that resets the SomeViewNew, clearing its traced points
 * so a new outline can start.
 */
package com.solronex.sticker.freehandcrop;

import android.content.DialogInterface;

class ResetOnDismissListener implements DialogInterface.OnDismissListener {

    final SomeViewNew view;

    ResetOnDismissListener(SomeViewNew view) {

        this.view = view;

    }

    public void onDismiss(DialogInterface dialog) {

        this.view.reset();

    }
}
