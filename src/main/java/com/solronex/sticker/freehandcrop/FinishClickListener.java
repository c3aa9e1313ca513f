package com.solronex.sticker.freehandcrop;

import android.content.Intent;
import android.view.View;

/**
 * Saves drawnBitmap through saveProfileImage, returns result code 2 with an empty intent and
 * finishes the activity.
 */
class FinishClickListener implements View.OnClickListener {

	final SomeView view;

	FinishClickListener(SomeView view) {

		this.view = view;

	}

	@Override
	public void onClick(View v) {
		this.view.saveProfileImage(this.view.drawnBitmap);
		Intent intent = new Intent();
		this.view.activity.setResult(2,intent);
		this.view.activity.finish();
	}
}
