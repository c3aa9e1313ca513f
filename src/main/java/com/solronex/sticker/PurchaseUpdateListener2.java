/*
 * Receives SKU details and starts the purchase flow for the one SKU whose id equals
 * AppConstants.appFolderName. The flow's immediate response code decides which premium state the
 * activity shows.
 */
package com.solronex.sticker;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.solronex.sticker.helpers.AppConstants;

import java.util.List;

class PurchaseUpdateListener2 implements SkuDetailsResponseListener {
    final GetPremiumActivity activity;

    PurchaseUpdateListener2(GetPremiumActivity activity) {
        this.activity = activity;
    }

    /**
     * purchases must be non-null. Only the first purchase whose getSku() equals
     * AppConstants.appFolderName is handled, then the method returns.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> purchases) {
        for (SkuDetails purches : purchases) {
            if (purches.getSku().equals(AppConstants.appFolderName)) {

                BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                builder.setSkuDetails(purches);
                BillingFlowParams consumeParams = builder.build();
                // launchBillingFlow returns at once with a BillingResult, so this code reflects
                // the launch, not a finished purchase.
                int responseCode = activity.billingClient.launchBillingFlow(activity, consumeParams).getResponseCode();
                // Only code 7 marks the user premium and switches to the premium state; any other
                // code shows the non-premium state.
                if (responseCode == 7) {
                    activity.premiumChecker.markPremium();
                    activity.showPremiumState();
                } else
                    activity.showNonPremiumState();
                // Returning here stops the loop, so a second matching SKU is never launched.
                return;
            }
        }
    }
}
