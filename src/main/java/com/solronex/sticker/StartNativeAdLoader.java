package com.solronex.sticker;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solronex.sticker.helpers.AdsManager;

/**
 * Builds a native ad view into the given frame once an ad loads.
 */
class StartNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FrameLayout layout;
    final StartActivity activity;

    StartNativeAdLoader(StartActivity startActivity, FrameLayout frameLayout) {
        this.activity = startActivity;
        this.layout = frameLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Stored even when the ad is not shown.
        activity.nativeAd = ad;
        // No ad view is built once featureThreeUnlocked is set.
        if (activity.nativeAd != null && !AdsManager.featureThreeUnlocked) {

            // With a null parent the XML root's layout params are ignored, and addView below
            // applies defaults.
            UnifiedNativeAdView adOption3View = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.item_feed_file_view_ads, null);
            // Asset views are registered before populateAdV1 is called with this view.
            adOption3View.setMediaView((MediaView) adOption3View.findViewById(R.id.ad_media));
            adOption3View.setHeadlineView(adOption3View.findViewById(R.id.ad_headline));
            adOption3View.setBodyView(adOption3View.findViewById(R.id.ad_body));
            adOption3View.setCallToActionView(adOption3View.findViewById(R.id.ad_call_to_action));
            adOption3View.setIconView(adOption3View.findViewById(R.id.ad_icon));
            adOption3View.setStarRatingView(adOption3View.findViewById(R.id.ad_stars));
            adOption3View.setAdvertiserView(adOption3View.findViewById(R.id.ad_advertiser));
            activity.populateNativeAd(activity.nativeAd, adOption3View);
            // Cleared first, so a later load replaces the previous ad instead of stacking.
            layout.removeAllViews();
            layout.addView(adOption3View);
        }
    }
}
