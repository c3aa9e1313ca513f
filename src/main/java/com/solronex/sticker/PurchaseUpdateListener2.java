package com.solronex.sticker;

import com.android.billingclient.api.A;
import com.android.billingclient.api.D;
import com.android.billingclient.api.t;
import com.android.billingclient.api.v;
import com.solronex.sticker.helpers.AppConstants;

import java.util.List;

class PurchaseUpdateListener2 implements D {
    final GetPremiumActivity activity;

    PurchaseUpdateListener2(GetPremiumActivity activity) {
        this.activity = activity;
    }

    /**
     * purchases must be non-null. Only the first purchase whose a() equals
     * AppConstants.appFolderName is handled, then the method returns.
     */
    @Override
    public void a(v billingResult, List<A> purchases) {
        for (A purches : purchases) {
            if (purches.a().equals(AppConstants.appFolderName)) {

                t.a builder = t.j();
                builder.a(purches);
                t consumeParams = builder.a();
                int responseCode = activity.billingClient.a(activity, consumeParams).a();
                // Only response code 7 saves and shows the premium state; any other code shows the
                // non-premium state.
                if (responseCode == 7) {
                    activity.premiumChecker.savePremium();
                    activity.showPremiumState();
                } else
                    activity.showNonPremiumState();
                return;
            }
        }
    }
}
