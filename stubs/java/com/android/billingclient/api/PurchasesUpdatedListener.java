// Stand-in for Google Play Billing 2.x/3.x (com.android.billingclient.api.PurchasesUpdatedListener), not served here.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
