package com.solronex.sticker.freehandcrop;

import android.view.View;

import androidx.appcompat.app.n;

/**
 * Closes the result dialog and clears the trace so the user can draw again.
 */
class RetryClickListener implements android.view.View.OnClickListener {
	final SomeViewNew view;
	final n dialog;

	RetryClickListener(SomeViewNew view, n dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		this.view.reset();

	}
}
