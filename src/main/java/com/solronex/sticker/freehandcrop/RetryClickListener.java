/*
 * Retry button handler for the result dialog that dismisses it and then resets the SomeViewNew, so
 * tracing starts again from no points.
 */
package com.solronex.sticker.freehandcrop;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RetryClickListener implements android.view.View.OnClickListener {
	final SomeViewNew view;
	final AlertDialog dialog;

	RetryClickListener(SomeViewNew view, AlertDialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		this.view.reset();

	}
}
