/*
 * Dismiss callback that calls reset on its SomeView whenever the dialog closes, whatever closed
 * it.
 */
package com.solronex.sticker.freehandcrop;

import android.content.DialogInterface;

class ClearOnDismissListener implements DialogInterface.OnDismissListener {

	final SomeView view;

	ClearOnDismissListener(SomeView view) {

		this.view = view;

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.view.reset();
	}
}
