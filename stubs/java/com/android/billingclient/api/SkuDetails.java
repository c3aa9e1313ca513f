// Stand-in for Google Play Billing 2.x/3.x (com.android.billingclient.api.SkuDetails), not served here.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
