/*
 * Robolectric tests of the premium offer, the about screen and the how-to screen. Each test starts
 * its activity through start, then drives a view or the purchase listener. It checks view
 * visibility, the premium flag stored in AppSettings, the static AdsManager feature flag, or the
 * intents the screen launched.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.OwnedPurchases;
import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import feed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PremiumScreensTest {

    /**
     * setup runs the activity through create, start and resume. Draining the main looper
     * afterwards runs any work posted during creation before the tests read views.
     */
    private static <T extends android.app.Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unpaidBillingNeverMakesThePremiumState() {
        GetPremiumActivity activity = start(GetPremiumActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llGetPremium).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.preminum_done).getVisibility());

        // The click goes to the buy button, and the looper is idled so any callback it posted
        // runs. The offer must still be shown, and neither the stored setting nor the static
        // feature flag may turn premium.
        activity.findViewById(R.id.txtGetPreminum).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llGetPremium).getVisibility());
        assertFalse(new AppSettings(activity).isPremium());
        assertFalse(AdsManager.featureOneUnlocked);
    }

    @Test
    public void purchaseWithABadSignatureIsNotPremium() {
        GetPremiumActivity activity = start(GetPremiumActivity.class);
        // A purchase of the AppConstants.appFolderName product arrives with an OK billing result
        // but an empty JSON body and the signature "forged". The listener must not store premium,
        // and the offer layout stays visible.
        new PurchaseUpdateListener(activity).onPurchasesUpdated(OwnedPurchases.ok(),
                Collections.singletonList(OwnedPurchases.purchase(AppConstants.appFolderName, "{}", "forged")));

        assertFalse(new AppSettings(activity).isPremium());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llGetPremium).getVisibility());
    }

    @Test
    public void aboutRowsSendTheirIntentsAndShowTheVersion() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("1.0", ((android.widget.TextView) about.findViewById(R.id.versionname)).getText().toString());

        about.findViewById(R.id.LLrate).performClick();
        // getNextStartedActivity consumes one recorded launch per call, so every click must be
        // followed by its own read, in this order.
        assertEquals("market://details?id=com.solronex.sticker", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.LLmore).performClick();
        assertEquals("market://search?q=pub:Example Studio", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.LLPP).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("http://policy.example/"));
        about.findViewById(R.id.LLshare).performClick();
        // The share and feedback rows launch an outer intent that carries the real one in
        // EXTRA_INTENT, as a chooser does, so the check reads the inner intent.
        Intent share = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        about.findViewById(R.id.LLfeedback).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // For a mailto URI, getSchemeSpecificPart is the bare address.
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void howToUseVideoRowOpensTheVideo() {
        HowtoUsedActivity howTo = start(HowtoUsedActivity.class);
        howTo.findViewById(R.id.LLwatchvideo).performClick();
        assertTrue(shadowOf(howTo).getNextStartedActivity().getDataString().contains("Hkspaj1z1PE"));
    }
}
