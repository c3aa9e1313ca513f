/*
 * Click handler that dismisses the given dialog first and then calls reset on the given SomeView.
 */
package com.solronex.sticker.freehandcrop;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class ClearDialogClickListener implements android.view.View.OnClickListener {
	final SomeView view;
	final AlertDialog dialog;

	ClearDialogClickListener(SomeView view, AlertDialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		this.view.reset();
	}
}
