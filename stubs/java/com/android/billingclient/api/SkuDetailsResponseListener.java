// Stand-in for Google Play Billing 2.x/3.x (com.android.billingclient.api.SkuDetailsResponseListener), not served here.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
