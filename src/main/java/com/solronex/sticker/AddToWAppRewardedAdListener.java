package com.solronex.sticker;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Reacts to callbacks by dismissing the progress dialog and resetting the sticker counter.
 */
class AddToWAppRewardedAdListener implements RewardedVideoAdListener {

    final AddToWAppActivity activity;
    final RewardedVideoAd rewardedAd;
    final ProgressDialog progressDialog;

    AddToWAppRewardedAdListener(AddToWAppActivity activity, RewardedVideoAd rewardedAd, ProgressDialog dialog) {
        this.activity = activity;
        this.rewardedAd = rewardedAd;
        this.progressDialog = dialog;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The held ad is shown only when isLoaded() says so. The progress dialog is
        // dismissed either way.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
        progressDialog.dismiss();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Resets the sticker counter to zero.
        activity.stickerCounter.setAddedCount(0);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Dismisses the dialog and resets the counter, then tells the user they can keep adding.
        progressDialog.dismiss();
        activity.stickerCounter.setAddedCount(0);
        Toast.makeText(activity, "You can continue to add sticker pack.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
