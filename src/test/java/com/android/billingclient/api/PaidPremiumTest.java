/*
 * Checks under Robolectric that owning the premium product changes two screens. GetPremiumActivity
 * shows its done view in place of the purchase layout, and both AdsManager feature flags are set.
 * A second fresh start of that screen still shows it done. StartActivity then hides its crown and
 * lets back finish it. Each test marks the product owned through OwnedPurchases, which adds to the
 * static BillingClient.owned list, and clear empties that list after every test.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.solronex.sticker.GetPremiumActivity;
import com.solronex.sticker.R;
import com.solronex.sticker.StartActivity;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feed.AppSettings;

/** The billing stand-in set to paid, by test code only: the account owns the premium product. */
@RunWith(RobolectricTestRunner.class)
public class PaidPremiumTest {

    /**
     * Runs after each test, because BillingClient.owned is static and would otherwise carry this
     * purchase into later tests in the same run.
     */
    @After
    public void clear() {
        OwnedPurchases.clear();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start and resume and makes it visible. Idling
        // the main looper then runs whatever those steps posted before the caller reads any view.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void ownedPremiumUnlocksTheAppAndStaysAfterARestart() {
        // Owns the sku AppConstants.appFolderName, the product id this test treats as premium,
        // before any screen starts.
        OwnedPurchases.own(AppConstants.appFolderName);
        GetPremiumActivity premium = start(GetPremiumActivity.class);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.preminum_done).getVisibility());
        assertEquals(View.INVISIBLE, premium.findViewById(R.id.llGetPremium).getVisibility());
        assertTrue(AdsManager.featureOneUnlocked && AdsManager.featureThreeUnlocked);

        // A second, separate activity instance stands for a restart: it can only show the done
        // view by reading ownership again, not from the first instance's fields.
        GetPremiumActivity again = start(GetPremiumActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.preminum_done).getVisibility());

        // The accepted flag and a package signature are settled before StartActivity starts, so
        // its start runs with both already in place.
        new AppSettings(RuntimeEnvironment.getApplication()).setAccepted(true);
        android.content.pm.PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0123456789abcdef")};
        StartActivity home = start(StartActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.lottie_crown).getVisibility());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
