package com.solronex.sticker.freehandcrop;

import android.content.Intent;
import android.view.View;

/**
 * Saves drawnBitmap through saveProfileImage, returns result code 2 with an empty intent and
 * finishes the activity; a failed save leaves the dialog open and returns nothing.
 */
class FinishClickListener implements View.OnClickListener {

	final SomeView view;

	FinishClickListener(SomeView view) {

		this.view = view;

	}

	@Override
	public void onClick(View v) {
		if (this.view.saveProfileImage(this.view.drawnBitmap) == null) {
			return;
		}
		Intent intent = new Intent();
		this.view.activity.setResult(2,intent);
		this.view.activity.finish();
	}
}
