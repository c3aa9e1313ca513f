/*
 * Reacts to the billing client finishing setup. On a success code it marks the premium screen's
 * billing as ready, queries in-app purchases and looks for one whose SKU equals
 * AppConstants.appFolderName. A match sets the AdsManager ad and feature flags, records premium
 * through the activity's checker and shows the premium state. No match shows the non-premium
 * state. A failed setup or a null purchase list leaves the screen as it was, and a disconnect does
 * nothing.
 */
package com.solronex.sticker;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;

import java.util.List;

class BillingSetupListener implements BillingClientStateListener {
    final GetPremiumActivity activity;

    BillingSetupListener(GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK value; any other code skips everything
        // below, so billingReady is not set here.
        if (billingResult.getResponseCode() == 0) {
            activity.billingReady = true;
            List<com.android.billingclient.api.Purchase> purchases = activity.billingClient.queryPurchases("inapp").getPurchasesList();

            // A null list shows neither the premium nor the non-premium state.
            if (purchases != null) {
                boolean hasPurchase = false;
                // Only whether some purchase matches matters, so the loop stops at the first
                // matching SKU.
                for (com.android.billingclient.api.Purchase purchase : purchases) {
                    if (purchase.getSku().equals(AppConstants.appFolderName)) {
                        hasPurchase = true;
                        break;
                    }
                }
                if (hasPurchase) {
                    AdsManager.adsPurchased = true;
                    AdsManager.featureOneUnlocked = true;
                    AdsManager.featureTwoUnlocked = true;
                    AdsManager.featureThreeUnlocked = true;
                    activity.premiumChecker.markPremium();
                    activity.showPremiumState();
                } else {
                    activity.showNonPremiumState();
                }
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
