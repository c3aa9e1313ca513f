/*
 * Receives Google Play Billing purchase updates for GetPremiumActivity and turns each verified
 * purchase into the app's premium or non-premium state. Each purchase is checked by passing its
 * JSON and signature to the activity's verifyPurchase. A verified one whose SKU text equals
 * AppConstants.appFolderName marks premium through premiumChecker, updates the screen and sets the
 * four static AdsManager flags true. Any other verified SKU sets them all false.
 */
package com.solronex.sticker;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;

import java.util.List;

class PurchaseUpdateListener implements PurchasesUpdatedListener {
    final GetPremiumActivity activity;

    PurchaseUpdateListener(GetPremiumActivity premiumActivity) {
        activity = premiumActivity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchaseList) {
        // Response code 0 is the billing library's OK; any other code, such as a cancelled
        // purchase, leaves the state as it was.
        if (result.getResponseCode() == 0) {
            if (purchaseList == null) {
                return;
            }
            for (Purchase purchase : purchaseList) {
                Log.i(activity.TAG, "Got a purchase: " + purchase.getOriginalJson() + "; but signature is bad. Skipping...");

                if (!activity.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                    Log.i(activity.TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                    continue;
                }

                if (purchase.getSku().toString().equals(AppConstants.appFolderName)) {
                    activity.premiumChecker.markPremium();
                    activity.showPremiumState();

                    AdsManager.adsPurchased = true;
                    AdsManager.featureOneUnlocked = true;
                    AdsManager.featureTwoUnlocked = true;
                    AdsManager.featureThreeUnlocked = true;
                }else {
                    // With several purchases in one list, the last verified one processed decides
                    // the flags and the screen state.
                    AdsManager.adsPurchased = false;
                    AdsManager.featureOneUnlocked = false;
                    AdsManager.featureTwoUnlocked = false;
                    AdsManager.featureThreeUnlocked = false;
                    activity.showNonPremiumState();
                }
            }
        }
    }
}
