package com.android.billingclient.api;

/**
 * Test-only access to the billing stand-in: makes purchases and lets the account own them.
 */
public final class OwnedPurchases {
    private OwnedPurchases() {
    }

    public static Purchase purchase(String sku, String json, String signature) {
        return new Purchase(sku, json, signature);
    }

    public static BillingResult ok() {
        return new BillingResult(BillingResult.OK);
    }

    public static void own(String sku) {
        BillingClient.owned.add(purchase(sku, "{\"productId\":\"" + sku + "\"}", ""));
    }

    public static void clear() {
        BillingClient.owned.clear();
    }
}
