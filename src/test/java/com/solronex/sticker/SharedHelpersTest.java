/*
 * Writes premium into AppSettings, then runs StickerApplication.onCreate again. All three
 * AdsManager feature flags, which start false, must then be set, so a stored purchase is applied
 * when the application starts.
 */
package com.solronex.sticker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.StickerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feed.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    @Test
    public void storedPurchase_unlocksTheFeaturesAtTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(AdsManager.featureOneUnlocked);

        new AppSettings(app).markPremium();
        ((StickerApplication) app).onCreate();

        assertTrue(new AppSettings(app).isPremium());
        assertTrue(AdsManager.featureOneUnlocked);
        assertTrue(AdsManager.featureTwoUnlocked);
        assertTrue(AdsManager.featureThreeUnlocked);
    }
}
