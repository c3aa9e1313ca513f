// Stand-in for Google Play Billing 2.x/3.x (com.android.billingclient.api.Purchase), not served here.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    private final String originalJson;
    private final String signature;

    Purchase(String sku, String originalJson, String signature) {
        this.sku = sku;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    /**
     * This stub returns the stored sku, while the real Purchase reads it from the purchase JSON.
     */
    public String getSku() {
        return sku;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
