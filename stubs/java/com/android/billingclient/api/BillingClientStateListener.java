// Stand-in for Google Play Billing 2.x/3.x (com.android.billingclient.api.BillingClientStateListener), not served here.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
