package com.solronex.sticker;

import android.app.ProgressDialog;
import android.widget.Toast;

import feed.Fn;
import feed.Gn;
import feed.Hn;

/**
 * Reacts to callbacks by dismissing the progress dialog and resetting the sticker counter.
 */
class AddToWAppProgressListener implements Hn {

    final AddToWAppActivity activity;
    final Gn progressDialogHolder;
    final ProgressDialog progressDialog;

    AddToWAppProgressListener(AddToWAppActivity activity, Gn holder, ProgressDialog dialog) {
        this.activity = activity;
        this.progressDialogHolder = holder;
        this.progressDialog = dialog;
    }

    @Override
    public void F() {
    }

    @Override
    public void R() {
    }

    @Override
    public void S() {
    }

    @Override
    public void V() {
        // The held dialog is shown only when its O() check passes. The progress dialog is
        // dismissed either way.
        if (progressDialogHolder.O()) {
            progressDialogHolder.show();
        }
        progressDialog.dismiss();
    }

    @Override
    public void a(Fn rewardItem) {
        // Resets the sticker counter to zero.
        activity.stickerCounter.setCount(0);
    }

    @Override
    public void b(int errorCode) {
        // Dismisses the dialog and resets the counter, then tells the user they can keep adding.
        progressDialog.dismiss();
        activity.stickerCounter.setCount(0);
        Toast.makeText(activity, "You can continue to add sticker pack.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void m() {
    }

    @Override
    public void n() {
    }
}
