// Stand-in for Google Play Billing 2.x/3.x (com.android.billingclient.api.BillingClient), not served here:
// it connects OK, the account owns nothing, and a purchase never completes (the flow answers
// USER_CANCELED). Only code among the tests, in this package, may add owned purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** What the Play account owns: nothing, unless a test in this package adds to it. */
    static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResult.OK));
            }
        });
    }

    public void endConnection() {
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(owned));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(new BillingResult(BillingResult.OK), details);
            }
        });
    }

    /** Already owned: ITEM_ALREADY_OWNED (7). Otherwise the flow is cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (Purchase purchase : owned) {
            if (purchase.getSku().equals(params.skuDetails.getSku())) {
                return new BillingResult(BillingResult.ITEM_ALREADY_OWNED);
            }
        }
        if (purchasesListener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    purchasesListener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED), null);
                }
            });
        }
        return new BillingResult(BillingResult.OK);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
