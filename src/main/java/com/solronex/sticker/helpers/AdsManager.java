package com.solronex.sticker.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.solronex.sticker.R;
import com.solronex.sticker.support.NetworkUtil;

import feed.AppSettings;

/**
 * Premium/feature flags and the app's interstitial and cached native ad.
 */
public class AdsManager {

    public static boolean adsFlag;
    /** Set by a purchase; featureOne hides the banners, featureTwo lifts the add-to-WhatsApp
     * gate, featureThree hides the exit dialog's native ad. */
    public static boolean adsPurchased;
    public static boolean featureOneUnlocked;
    public static boolean featureTwoUnlocked;
    public static boolean featureThreeUnlocked;
    public static int showCount;
    public static InterstitialAd interstitialAd;
    private static UnifiedNativeAd nativeAd;

    /** Restores the flags of a stored purchase (called at start). */
    public static void load(Context context) {
        boolean premium = new AppSettings(context).isPremium();
        adsPurchased = premium;
        featureOneUnlocked = premium;
        featureTwoUnlocked = premium;
        featureThreeUnlocked = premium;
        interstitialAd = null;
        nativeAd = null;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isAvailable(context);
    }

    /**
     * Loads the interstitial (shown at once when showNow is set, else kept for later) and the
     * cached native ad. Nothing is loaded for premium users or offline.
     */
    public static void showInterstitial(Activity activity, final boolean showNow) {
        if (featureOneUnlocked || !isNetworkAvailable(activity)) {
            return;
        }
        if (interstitialAd == null) {
            final InterstitialAd ad = new InterstitialAd(activity);
            ad.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (showNow) {
                        ad.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (interstitialAd == ad) {
                        interstitialAd = null;
                    }
                }
            });
            interstitialAd = ad;
            ad.loadAd(new AdRequest.Builder().build());
        }
        if (nativeAd == null) {
            loadNativeAd(activity);
        }
    }

    /** The cached native ad, or null. */
    public static UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    /** Called after the cached native ad was shown: it is used up, the next one is loaded. */
    public static void onNativeAdUsed(Activity activity) {
        nativeAd = null;
        if (!featureOneUnlocked && isNetworkAvailable(activity)) {
            loadNativeAd(activity);
        }
    }

    private static void loadNativeAd(Context context) {
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_ads_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        nativeAd = ad;
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
