/*
 * Native ad callback for the start screen. It stores the loaded ad on StartActivity. Unless
 * AdsManager.featureThreeUnlocked is set, it inflates the native ad layout, binds its asset views
 * and lets StartActivity fill them. Finally it puts the view into the given FrameLayout in place
 * of its earlier content.
 */
package com.solronex.sticker;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solronex.sticker.helpers.AdsManager;

class StartNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FrameLayout layout;
    final StartActivity activity;

    StartNativeAdLoader(StartActivity startActivity, FrameLayout frameLayout) {
        this.activity = startActivity;
        this.layout = frameLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The ad is kept on the activity even when it will not be shown, e.g. when
        // featureThreeUnlocked is true.
        activity.nativeAd = ad;
        if (activity.nativeAd != null && !AdsManager.featureThreeUnlocked) {

            // Inflating with a null parent means the layout's root parameters take effect only
            // once the view is added to the frame below.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.item_feed_file_view_ads, null);
            // Asset views are registered before populateNativeAd is called with this view.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            activity.populateNativeAd(activity.nativeAd, adView);
            // Old children are removed first, so a later load replaces the shown ad view instead
            // of stacking a second one.
            layout.removeAllViews();
            layout.addView(adView);
        }
    }
}
