package com.solronex.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solronex.sticker.helpers.AdsManager;
import com.solronex.sticker.helpers.AppConstants;
import com.solronex.sticker.helpers.StickerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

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

    @Test
    public void start_setsTheStickerFolderThatPacksAndProviderShare() {
        File root = new File(AppConstants.rootPath);
        assertTrue(root.isDirectory());
        assertTrue(new File(AppConstants.imageDirectory).isDirectory());
        assertEquals(AppConstants.rootPath, AppConstants.stickerPath);
        assertEquals("", AppConstants.keyData);
    }
}
