// Stand-in for Google Play Billing 2.x/3.x (com.android.billingclient.api.BillingResult), not served here.
package com.android.billingclient.api;

public final class BillingResult {
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_ALREADY_OWNED = 7;

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
